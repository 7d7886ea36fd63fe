/*
 * Screen for creating or editing one device timer: two cyclic wheels pick the hour and minute,
 * seven checkboxes pick repeat days, and on/off labels pick the action. On start it queries the
 * device's timers with code 1004. The 1804 reply removes used ids from a pool of ten, so a new
 * timer takes the lowest free id. Saving packs the state into the six-byte timer_data array and
 * sends it as hex with code 1003. The screen closes when a 1803 reply echoes the same hex. Extras
 * carrying a TimerBean switch the screen into edit mode and preload its fields.
 */
package com.bradavan.smartlife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.lib.application.App;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.Tools;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.bean.TimerBean;
import com.bradavan.smartlife.utils.SendMessage;
import com.bradavan.smartlife.utils.SetFont;
import com.bradavan.smartlife.utils.TimerListTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置定时
 */
public class SetTimeActivity extends BaseActivity {

    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvRight)
    TextView mTvRight;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvOn)
    TextView mTvOn;
    @Bind(R.id.mTvOff)
    TextView mTvOff;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind(R.id.mWpHour)
    WheelPicker mWPHour;
    @Bind(R.id.mWpMinute)
    WheelPicker mWPMinute;
    @Bind(R.id.mCbSunday)
    CheckBox mCbSunday;
    @Bind(R.id.mCbMonday)
    CheckBox mCbMonday;
    @Bind(R.id.mCbTuesday)
    CheckBox mCbTuesday;
    @Bind(R.id.mCbWednesday)
    CheckBox mCbWednesday;
    @Bind(R.id.mCbThursday)
    CheckBox mCbThursday;
    @Bind(R.id.mCbFriday)
    CheckBox mCbFriday;
    @Bind(R.id.mCbSaturday)
    CheckBox mCbSaturday;

    private SetTimeActivity context;
    //小时，分钟
    private List<Integer> hourList, minuteList;
    /**
     * Payload sent on save: [0] on/off status, [1] repeat mask from getRepetitionData, [2] hour,
     * [3] minute, [4] timer id, [5] 0x01. Index 0 is written whenever switchDevice runs; the
     * others are written only in setTime.
     */
    private byte[] timer_data;
    private TimerBean timeBean;
    /**
     * Non-null means edit mode, in which setTime reuses the loaded timer's id instead of taking
     * one from id_list.
     */
    private Bundle bundle;
    private List<Byte> id_list;//0~9 共10个定时 要检测设置过的定时是哪一个   提供可用的id给当前设置的定时
    /**
     * Hex of the last payload sent; the 1803 reply is compared against it to confirm this save.
     */
    private String data = "";

    @Override
    protected int getLayoutId() {
        // context is set here and later passed to ButterKnife.bind, to toasts and to finish.
        context = this;
        return R.layout.activity_set_time_layout;
    }

    @Override
    protected void initData() {
        mTvRight.setVisibility(View.VISIBLE);
        SetFont.setFontSing(mTvTime);
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        // Index equals value in both lists (0..23 and 0..59), so a wheel position serves directly
        // as the hour or minute, and initUi can select a position from the value.
        for (int i = 0; i < 24; i++) {
            hourList.add(i);
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        mTvRight.setText(R.string.save);
        mWPHour.setVisibleItemCount(5);
        mWPHour.setCyclic(true);
        mWPHour.setCurved(true);
        mWPHour.setData(hourList);
        mWPMinute.setVisibleItemCount(5);
        mWPMinute.setCyclic(true);
        mWPMinute.setCurved(true);
        mWPMinute.setData(minuteList);
        timer_data = new byte[6];
        timer_data[0] = 0x01;//默认定时打开
        // Extras mean an existing timer is being edited. initUi must run after timer_data is
        // created, because switchDevice writes into it.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            initUi(bundle);
        } else {
            mTvTitle.setText(R.string.set_time);
        }
        initDeviceManager();
        id_list = new ArrayList<>();
        // Pool of candidate ids 0..9 in ascending order; getUseId later removes the ones the
        // device reports as used.
        for (int i = 0; i < 10; i++) {
            id_list.add((byte) i);
        }
    }

    private void initUi(Bundle bundle) {
        mTvTitle.setText(R.string.edit_set_time);
        timeBean = (TimerBean) bundle.getSerializable("current_timer_bean");
        if (timeBean != null) {
            int hour = timeBean.getHour();
            int minute = timeBean.getMinute();
            mWPHour.setSelectedItemPosition(hour);
            mWPMinute.setSelectedItemPosition(minute);
            // Zero-pads to two digits, e.g. hour 7 and minute 5 give "07:05".
            String hStr = hour < 10 ? "0" + hour : "" + hour;
            String mStr = minute < 10 ? "0" + minute : "" + minute;
            String time = hStr + ":" + mStr;
            mTvTime.setText(time);
            // Day bits match getRepetitionData, Monday 0x01 through Sunday 0x40; the 0x80 bit is
            // not read here. For example, day 0x91 checks Monday and Friday.
            int day = timeBean.getDay();
            if ((day & 0x01) == 1) {
                mCbMonday.setChecked(true);
            }
            if ((day & 0x02) == 2) {
                mCbTuesday.setChecked(true);
            }
            if ((day & 0x04) == 4) {
                mCbWednesday.setChecked(true);
            }
            if ((day & 0x08) == 8) {
                mCbThursday.setChecked(true);
            }
            if ((day & 0x10) == 16) {
                mCbFriday.setChecked(true);
            }
            if ((day & 0x20) == 32) {
                mCbSaturday.setChecked(true);
            }
            if ((day & 0x40) == 64) {
                mCbSunday.setChecked(true);
            }
            int status = timeBean.getStatus();
            // Restores the on/off label colours and writes the status into timer_data[0].
            switchDevice(status);
        }
    }

    private void initDeviceManager() {
        // The callback is registered before the query is sent so the 1804 reply can reach
        // dtiDeviceMessageCallback.
        DeviceManager.registerDeviceMessageCallback(dtiDeviceMessageCallback);
        SendMessage.sendData("1004", "00");//查已有定时  筛选出可用的定时id
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initEvents() {
        mWPHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Rebuilds HH:MM from this wheel's new position and the minute wheel's current
                // position. The update is skipped if the minute wheel is not bound.
                StringBuilder tvTime = new StringBuilder();
                int hour = hourList.get(position);
                String hStr = hour < 10 ? "0" + hour : "" + hour;
                if (mWPMinute != null) {
                    int minute = minuteList.get(mWPMinute.getCurrentItemPosition());
                    String mStr = minute < 10 ? "0" + minute : "" + minute;
                    tvTime.append(hStr).append(":").append(mStr);
                    mTvTime.setText(tvTime);
                }
            }
        });

        mWPMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                StringBuilder tvTime = new StringBuilder();
                // Mirror of the hour listener, with the roles of the two wheels swapped.
                if (mWPHour != null) {
                    int hour = hourList.get(mWPHour.getCurrentItemPosition());
                    String hStr = hour < 10 ? "0" + hour : "" + hour;
                    int minute = minuteList.get(position);
                    String mStr = minute < 10 ? "0" + minute : "" + minute;
                    tvTime.append(hStr).append(":").append(mStr);
                    mTvTime.setText(tvTime);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops device messages from reaching this destroyed activity; unbind then
        // clears the view fields.
        DeviceManager.unregisterDeviceMessageCallback(dtiDeviceMessageCallback);
        ButterKnife.unbind(context);
    }

    @OnClick({R.id.mTvBack, R.id.mTvRight, R.id.mTvOn, R.id.mTvOff})
    public void onViewClicked(View view) {
        // On and off only change timer_data[0] and the label colours. Nothing is sent to the
        // device until save (mTvRight) is pressed.
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvRight:
                setTime();
                break;
            case R.id.mTvOn:
                switchDevice(1);
                break;
            case R.id.mTvOff:
                switchDevice(0);
                break;
        }
    }

    /**
     * 设置时间
     */
    private void setTime() {
        // For a new timer, take the first id still in id_list. If the device reported ten used
        // ids, the list is empty and the save is refused with a toast.
        if (bundle == null) {
            if (id_list.size() == 0) {
                MyToast.show(context, R.string.has_add_ten);
                return;
            }
            timer_data[4] = id_list.get(0);//第一个可用的id
        } else {
            // When editing, the existing timer's id is sent.
            timer_data[4] = (byte) timeBean.getId();
        }
        // Worked example: on, Monday and Friday, 07:30, id 3 gives bytes {1, 145, 7, 30, 3, 1}.
        // The value 145 is stored as signed byte -111 but keeps the same bits.
        timer_data[1] = (byte) getRepetitionData();
        int hour = hourList.get(mWPHour.getCurrentItemPosition());
        int minute = minuteList.get(mWPMinute.getCurrentItemPosition());
        timer_data[2] = (byte) hour;
        timer_data[3] = (byte) minute;
        timer_data[5] = 0x01;

        // Kept in data so the 1803 echo can be matched. The screen stays open until that echo
        // arrives.
        data = Tools.bytesToHexString(timer_data);
        SendMessage.sendData("1003", data);
    }

    /**
     * 打开/关闭
     *
     * @param status 0/1
     */
    private void switchDevice(int status) {
        // The selected label turns white and the other white_e. Any status other than 0 or 1 is
        // stored but leaves the colours unchanged.
        timer_data[0] = (byte) status;
        switch (status) {
            case 0:
                mTvOff.setTextColor(getResources().getColor(R.color.white));
                mTvOn.setTextColor(getResources().getColor(R.color.white_e));
                break;
            case 1:
                mTvOn.setTextColor(getResources().getColor(R.color.white));
                mTvOff.setTextColor(getResources().getColor(R.color.white_e));
                break;
        }
    }

    private int getRepetitionData() {
        int status = 0;
        status += mCbMonday.isChecked() ? 1 : 0;
        status += mCbTuesday.isChecked() ? 2 : 0;
        status += mCbWednesday.isChecked() ? 4 : 0;
        status += mCbThursday.isChecked() ? 8 : 0;
        status += mCbFriday.isChecked() ? 16 : 0;
        status += mCbSaturday.isChecked() ? 32 : 0;
        status += mCbSunday.isChecked() ? 64 : 0;
        // Bit 0x80 is added when at least one day is checked. Monday plus Friday gives 1 + 16 +
        // 128 = 145, and no days gives 0.
        status += (mCbMonday.isChecked() || mCbTuesday.isChecked() ||
                mCbWednesday.isChecked() || mCbThursday.isChecked() ||
                mCbFriday.isChecked() || mCbSaturday.isChecked() || mCbSunday.isChecked()) ? 128 : 0;
        Log.e(Tag, "status===" + status);
        return status;
    }

    /**
     * Time of the last success toast; the 1000 ms check keeps repeated 1803 echoes from stacking
     * toasts.
     */
    private long time = 0;
    private DTIDeviceMessageCallback dtiDeviceMessageCallback = new DTIDeviceMessageCallback() {
        @Override
        public void onMessageReceive(String mac, String code, byte[] bytes) {
            // Only messages from the current device's MAC are handled.
            if (mac.equals(App.getInstance().getCurrentDevice().getMac())) {
                switch (code) {
                    case "1804":
                        getUseId(bytes);//从集合中移除已用id。设置定时时，拿第一个可用id作为定时ID
                        break;
                    case "1803":
                        // Only an echo equal to the payload this screen sent counts as success.
                        // finish is called on every match, even when the toast is throttled.
                        if (data.equals(Tools.bytesToHexString(bytes))) {
                            if (System.currentTimeMillis() - time >= 1000) {
                                Log.e(Tag, "定时成功");
                                MyToast.show(context, R.string.set_time_succ);
                                time = System.currentTimeMillis();
                            }
                            ScreenSwitch.finish(context);
                        }
                        break;
                }
            }
        }
    };

    /**
     * 从可用id集合中移除设备上已经使用的定时id
     */
    private void getUseId(byte[] bytes) {
        // If all ten ids are used, the pool is emptied and setTime refuses new timers. Otherwise
        // each used id is removed by value through Byte.equals, and the remaining ids stay in
        // ascending order. For example, used ids {0, 2} leave 1 as the next id.
        List<Byte> usedIds = TimerListTool.getUsedId(bytes);//获取数组中的id
        if (usedIds.size() == 10) {
            id_list.clear();
        } else {
            for (int i = 0; i < usedIds.size(); i++) {
                for (int j = 0; j < id_list.size(); j++) {
                    if (usedIds.get(i).equals(id_list.get(j))) {
                        id_list.remove(j);
                    }
                }
            }
        }
    }
}
