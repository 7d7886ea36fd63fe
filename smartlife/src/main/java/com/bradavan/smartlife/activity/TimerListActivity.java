/*
 * The screen ties the device message callback to its own life: it is registered in initData and
 * unregistered in onDestroy. onResume sends the request through SendMessage. The callback filters
 * by mac and code, replaces timer_list with TimerListTool's parse and notifies TimerAdapter, which
 * shows each TimerBean as its time, on or off action, and repeat days. The row click reads the
 * same list to pass the tapped TimerBean on.
 */
package com.bradavan.smartlife.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.lib.application.App;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.bean.TimerBean;
import com.bradavan.smartlife.utils.SendMessage;
import com.bradavan.smartlife.utils.TimerListTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The current device's timers. The list is asked for (1004) on every resume, so it is fresh after
 * SetTimeActivity saved one; the 1804 reply fills it. A row opens SetTimeActivity to edit that
 * timer, "add" opens it to add a new one.
 */
public class TimerListActivity extends BaseActivity implements View.OnClickListener {

    private TimerListActivity context;
    private TextView mTvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ListView mLvTimer;
    /**
     * The last parsed reply. The adapter and the row click both read it, so it is refilled in
     * place rather than reassigned.
     */
    private List<TimerBean> timer_list;
    private TimerAdapter adapter;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_timer_list_layout;
    }

    @Override
    protected void initView() {
        mTvBack = (TextView) findViewById(R.id.mTvBack);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvRight = (TextView) findViewById(R.id.mTvRight);
        mLvTimer = (ListView) findViewById(R.id.mLvTimer);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.timer);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add);
        timer_list = new ArrayList<>();
        adapter = new TimerAdapter();
        mLvTimer.setAdapter(adapter);
        // The empty view shows whenever timer_list has no items, including before the first reply.
        mLvTimer.setEmptyView(findViewById(R.id.mTvNoTimer));
        // Registered once for the screen and removed in onDestroy; the callback checks the mac and
        // the code itself.
        DeviceManager.registerDeviceMessageCallback(dtiDeviceMessageCallback);
    }

    @Override
    protected void initEvents() {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mLvTimer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // TimerBean goes as a Serializable extra under "current_timer_bean", which tells
                // SetTimeActivity to edit rather than add.
                bundle.putSerializable("current_timer_bean", timer_list.get(position));
                ScreenSwitch.switchActivity(context, SetTimeActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvRight:
                // No extras: SetTimeActivity adds a new timer.
                ScreenSwitch.switchActivity(context, SetTimeActivity.class, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display after onCreate, so the list loads without a separate start
        // request.
        SendMessage.sendData("1004", "00");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceManager.unregisterDeviceMessageCallback(dtiDeviceMessageCallback);
    }

    private DTIDeviceMessageCallback dtiDeviceMessageCallback = new DTIDeviceMessageCallback() {
        @Override
        public void onMessageReceive(String mac, String code, byte[] bytes) {
            // Only the current device's timer list is shown.
            if (mac.equals(App.getInstance().getCurrentDevice().getMac()) && code.equals("1804")) {
                // Clearing first means each reply replaces the list, so the list holds exactly the
                // timers in the latest reply.
                timer_list.clear();
                timer_list.addAll(TimerListTool.getTimerList(bytes));
                adapter.notifyDataSetChanged();
            }
        }
    };

    private static String twoDigits(int value) {
        // Pads to two digits: 7 gives "07" and 12 gives "12", so 7:5 shows as "07:05".
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * Day names for bit 0 (Monday) to bit 6 (Sunday) of a timer's day mask.
     */
    private static final int[] WEEK_DAYS = {R.string.mon, R.string.tue, R.string.wed, R.string.thu,
            R.string.fri, R.string.sat, R.string.sun};

    /**
     * "Repeat" and the days set in a day mask, or "once" when none is set.
     */
    private String getRepeatText(int day) {
        // Walks bits 0 to 6 in order: mask 5 (binary 101) sets Monday and Wednesday, giving the
        // repeat text, then " " and the Monday name, then " " and the Wednesday name; bits above 6
        // are ignored.
        StringBuilder repeat = new StringBuilder();
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            if ((day & (1 << i)) != 0) {
                repeat.append(" ").append(getString(WEEK_DAYS[i]));
            }
        }
        // A mask with none of bits 0 to 6 set appends nothing, so the timer is shown as once.
        if (repeat.length() == 0) {
            return getString(R.string.once);
        }
        return getString(R.string.repeat) + repeat;
    }

    private class TimerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return timer_list.size();
        }

        @Override
        public Object getItem(int position) {
            return timer_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, since timers carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when there is no recycled view; every field is set below,
                // so no text from an older row remains.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_timer_layout, parent, false);
            }
            TimerBean timerBean = timer_list.get(position);
            TextView mTvTime = (TextView) convertView.findViewById(R.id.mTvTime);
            TextView mTvStatus = (TextView) convertView.findViewById(R.id.mTvStatus);
            TextView mTvRepeat = (TextView) convertView.findViewById(R.id.mTvRepeat);
            mTvTime.setText(twoDigits(timerBean.getHour()) + ":" + twoDigits(timerBean.getMinute()));
            // Status 1 shows the turn-on text; any other value shows turn-off.
            mTvStatus.setText(timerBean.getStatus() == 1 ? R.string.turn_on : R.string.turn_off);
            mTvRepeat.setText(getRepeatText(timerBean.getDay()));
            return convertView;
        }
    }
}
