/*
 * Binds the user's bound devices to RecyclerView rows and reports taps back through
 * OnRecyclerListener. onBindViewHolder reads the name from device_list and the switch image from
 * device_switch_list at the same index. getItemCount counts only device_list, so the switch list
 * needs at least as many entries. Each ViewHolder sends clicks on the switch, rename and delete
 * views, and on the row itself, to one listener method with the row's adapter position.
 */
package com.bradavan.smartlife.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavan.dtcloud.result.UserDevicesResult;
import com.bradavan.smartlife.R;

import java.util.List;

/**
 * Rows of bound devices. device_list and device_switch_list are the caller's parallel lists: the
 * row at position i shows device i and its on/off state at index i.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private Context context;
    private List<UserDevicesResult.DataBean> device_list;
    private List<Boolean> device_switch_list;
    /**
     * May stay null; onClick then drops every tap.
     */
    private OnRecyclerListener onRecyclerListener;

    public DeviceAdapter(Context context, List<UserDevicesResult.DataBean> device_list, List<Boolean> device_switch_list) {
        this.context = context;
        this.device_list = device_list;
        this.device_switch_list = device_switch_list;
    }

    public void setOnRecyclerListener(OnRecyclerListener onRecyclerListener) {
        this.onRecyclerListener = onRecyclerListener;
    }

    /**
     * Replaces the list without notifying the adapter, so rows keep their old switch images until
     * the caller calls notifyDataSetChanged or a related notify method.
     */
    public void setDevice_switch_list(List<Boolean> device_switch_list) {
        this.device_switch_list = device_switch_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTvDeviceName.setText(device_list.get(position).getName());
        // A null entry throws NullPointerException on unboxing, and a switch list shorter than
        // device_list throws IndexOutOfBoundsException for the missing rows.
        if (device_switch_list.get(position)) {
            holder.mIvSwitch.setImageResource(R.mipmap.control_ic_switch_on);
        } else {
            holder.mIvSwitch.setImageResource(R.mipmap.control_ic_switch_off);
        }
    }

    @Override
    public int getItemCount() {
        return device_list.size();
    }

    /**
     * Every method receives the adapter position read when the tap happened.
     */
    public interface OnRecyclerListener {
        void editName(int i);

        void delete(int i);

        void itemClick(int position);

        void onSwitch(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvDeviceName;
        ImageView mIvSwitch;
        TextView mTvRename;
        TextView mTvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            mTvDeviceName = (TextView) itemView.findViewById(R.id.mTvDeviceName);
            mIvSwitch = (ImageView) itemView.findViewById(R.id.mIvSwitch);
            mTvRename = (TextView) itemView.findViewById(R.id.mTvRename);
            mTvDelete = (TextView) itemView.findViewById(R.id.mTvDelete);
            // The row and its three child views share one listener, and onClick tells them apart
            // by view id. Any id not matched below, which here is the row itself, counts as an
            // item click.
            itemView.setOnClickListener(this);
            mIvSwitch.setOnClickListener(this);
            mTvRename.setOnClickListener(this);
            mTvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it stays right after rows were removed.
            int position = getAdapterPosition();
            // NO_POSITION is reported while a row is being removed or before it is laid out;
            // passing it on would hand -1 to the listener.
            if (onRecyclerListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.mIvSwitch:
                    onRecyclerListener.onSwitch(position);
                    break;
                case R.id.mTvRename:
                    onRecyclerListener.editName(position);
                    break;
                case R.id.mTvDelete:
                    onRecyclerListener.delete(position);
                    break;
                default:
                    onRecyclerListener.itemClick(position);
                    break;
            }
        }
    }
}
