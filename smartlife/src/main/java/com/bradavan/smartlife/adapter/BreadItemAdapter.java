/*
 * Feeds a grid with BreadItem names: each cell shows an item's name, coloured by that item's check
 * flag. setBread_list swaps the whole list and asks the grid to redraw. The adapter keeps a
 * reference to the caller's list, not a copy, so check flags the caller changes on those items
 * show up after the next notifyDataSetChanged.
 */
package com.bradavan.smartlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradavan.smartlife.R;
import com.bradavan.smartlife.bean.BreadItem;

import java.util.List;

/**
 * Grid of recipes or functions; the checked item is drawn in the selection colour.
 */
public class BreadItemAdapter extends BaseAdapter {
    /**
     * Count, item and cell lookups all read this list, so it must not be null while the grid is
     * attached.
     */
    private List<BreadItem> bread_list;
    private Context context;

    public BreadItemAdapter(List<BreadItem> bread_list, Context context) {
        this.bread_list = bread_list;
        this.context = context;
    }

    /**
     * Shows another list (another tab) in the same grid.
     */
    public void setBread_list(List<BreadItem> bread_list) {
        this.bread_list = bread_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bread_list.size();
    }

    @Override
    public Object getItem(int position) {
        return bread_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow an item when setBread_list swaps
        // in another list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so the colour is set in both branches below; otherwise a reused cell
        // would keep the previous item's colour.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bread_layout, parent, false);
        }
        TextView mTvBreadName = (TextView) convertView.findViewById(R.id.mTvBreadName);
        BreadItem item = bread_list.get(position);
        mTvBreadName.setText(item.getName());
        if (item.isCheck()) {
            mTvBreadName.setTextColor(context.getResources().getColor(R.color.bread_tv_sel));
        } else {
            mTvBreadName.setTextColor(context.getResources().getColor(R.color.black_font));
        }
        return convertView;
    }
}
