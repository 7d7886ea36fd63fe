/*
 * Shows the state of the current device as a socket, toggles it and manages its power-off
 * countdown. Commands go out through SendMessage, and device replies come back on
 * dtiDeviceMessageCallback, which is registered in initData and removed in onDestroy. Only those
 * replies change isOn and the countdown text, through switchDevice and initTimer. onResume asks
 * for the remaining countdown, the down dialog sends a new one, and a local CountDownTimer counts
 * the shown minutes between replies. The switch view's tag mirrors isOn as a Boolean for the
 * dialog to read.
 */
package com.bradavan.smartlife.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bradavan.smartlife.utils.SendMessage;

import java.util.ArrayList;
import java.util.List;

public class DeviceHomeActivity extends BaseActivity {


    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvRight)
    TextView mTvRight;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvSetTime)
    TextView mTvSetTime;
    @Bind(R.id.mTvSwitch)
    TextView mTvSwitch;
    @Bind(R.id.mTvDown)
    TextView mTvDown;
    @Bind(R.id.mTvDownTime)
    TextView mTvDownTime;
    @Bind(R.id.mIvChaZuo)
    ImageView mIvChaZuo;
    @Bind(R.id.mLlBg)
    RelativeLayout mLlBg;
    @Bind(R.id.mTvDeviceSwitch)
    TextView mTvDeviceSwitch;
    @Bind(R.id.mLlBg2)
    LinearLayout mLlBg2;

    /**
     * Assigned in getLayoutId; initView binds the views through it, so getLayoutId must have run
     * first or binding gets null.
     */
    private DeviceHomeActivity context;
    /**
     * Last known on/off state, first from the launching extras and then from device reports; a
     * toggle request never flips it by itself.
     */
    private boolean isOn;
    /**
     * Created in initData and used by onResume to delay the countdown query.
     */
    private Handler handler;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_device_home_layout;
    }

    @Override
    protected void initData() {
        // Relies on initView having already bound the views and on App holding a current device.
        mTvTitle.setText(App.getInstance().getCurrentDevice().getName());
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(this.getResources().getColor(R.color.white));
        mTvRight.setText(R.string.more);
        // Starting the tag as a Boolean means the later casts in initTimer and the dialog never
        // unbox a null.
        mTvSwitch.setTag(false);
        handler = new Handler();
        initDeviceManager();
        // Without extras isOn keeps its default false, so the page opens showing the off state.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isOn = bundle.getBoolean("device_status");
        }
        switchDevice();
    }

    private void initDeviceManager() {
        DeviceManager.registerDeviceMessageCallback(dtiDeviceMessageCallback);
    }

    /**
     * Renders isOn across the switch icon, socket image, both backgrounds and status text, and
     * keeps the switch tag in step; the countdown button is enabled, and its text visible, only
     * while on.
     */
    private void switchDevice() {
        if (isOn) {
            mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.control_ic_switch_on, 0, 0);
            mIvChaZuo.setBackgroundResource(R.mipmap.control_ic_chazuo_on);
            mTvSwitch.setTag(true);
            mLlBg.setBackgroundColor(getResources().getColor(R.color.green_bg));
            mLlBg2.setBackgroundColor(getResources().getColor(R.color.green_bg));
            mTvDeviceSwitch.setText(R.string.device_on);
            mTvDown.setEnabled(true);
            mTvDownTime.setVisibility(View.VISIBLE);
        } else {
            mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.control_ic_switch_off, 0, 0);
            mIvChaZuo.setBackgroundResource(R.mipmap.control_ic_chazuo_off);
            mTvSwitch.setTag(false);
            mLlBg.setBackgroundColor(getResources().getColor(R.color.switch_off));
            mLlBg2.setBackgroundColor(getResources().getColor(R.color.switch_off));
            mTvDeviceSwitch.setText(R.string.device_off);

            mTvDown.setEnabled(false);
            mTvDownTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the query 100 ms after resuming, using the send overload without a MAC, unlike
        // switchSocket.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取一次倒计时时间
                SendMessage.sendData("1009", "00");
            }
        },100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown and removing the callback first stops later ticks and replies
        // from writing to views that unbinding then nulls.
        this.destroyTimer(timer);
        DeviceManager.unregisterDeviceMessageCallback(dtiDeviceMessageCallback);
        ButterKnife.unbind(context);

    }

    /**
     * Clicks arrive here already debounced by the binder; the switch case adds its own 300 ms
     * guard in switchSocket.
     */
    @OnClick({R.id.mTvSetTime, R.id.mTvSwitch, R.id.mTvDown, R.id.mTvBack, R.id.mTvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvRight:
                ScreenSwitch.switchActivity(context, MoreActivity.class, null);
                break;
            case R.id.mTvSetTime:

                ScreenSwitch.switchActivity(context, TimerListActivity.class, null);
                break;
            case R.id.mTvSwitch:
                switchSocket();
                break;
            case R.id.mTvDown:
                showDownDialog();
                break;
        }
    }

    /**
     * Time of the last toggle request in milliseconds, 0 until the first one.
     */
    long time = 0;

    private void switchSocket() {
        // Ignores taps within 300 ms of the previous request: with taps at 1000, 1200 and 1350 ms,
        // the first sends, the second is dropped (200 ms) and the third sends (350 ms).
        if (System.currentTimeMillis() - time >= 300) {
            String s=null;
            if (isOn) {
                s = "00";
            } else {
                s = "01";
            }

            // Requests the opposite of isOn for the current device's MAC; isOn is left as is, so
            // the display changes only when the device reports its new state.
            SendMessage.sendData(App.getInstance().getCurrentDevice().getMac(), "1001", s);
            time = System.currentTimeMillis();
        }
    }

    /**
     * The single live countdown; initTimer cancels the previous one before replacing it, and
     * onDestroy cancels it.
     */
    private CountDownTimer timer = null;


    private void initTimer(int time) {
        this.destroyTimer(timer);
        // The switch state is read here only for the log line.
        Boolean status = (Boolean) mTvSwitch.getTag();
        Log.d("switch status:", "" + status);
        final String minuteClose = this.getResources().getString(R.string.minute_close);
        // Runs for time minutes and ticks once a minute; the int arithmetic stays in range for the
        // dialog's maximum of 1439 minutes (86,340,000 ms). For time = 5 the ticks show 5, 4, 3, 2
        // and then 1.
        timer = new CountDownTimer(time * 60 * 1000, 60 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder timeStr = new StringBuilder();
                // Rounds the remaining time to whole minutes, so 239,500 ms gives 3.99 and shows
                // 4.
                float t = millisUntilFinished / (60f * 1000);
                int timeInt = Math.round(t);
                timeStr.append(timeInt).append(minuteClose);
                mTvDownTime.setText(timeStr.toString());
                // At one minute left the local timer stops and the device is queried again, so the
                // text next changes only when a device reply arrives.
                if (timeInt == 1) {
                    if (timer != null) {
                        destroyTimer(timer);
                        SendMessage.sendData("1009", "00");
                    }
                }
            }

            // Left empty because ticks stop the timer at one minute, before it can finish.
            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    private DTIDeviceMessageCallback dtiDeviceMessageCallback = new DTIDeviceMessageCallback() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onMessageReceive(String mac, String cmd, byte[] bytes) {
            // Messages for any MAC other than the current device are ignored; the command string
            // then picks the branch.
            Log.e(Tag, "s==" + mac + ",s1==" + cmd + ",bytes==" + Tools.bytesToHexString(bytes));
            if (mac.equals(App.getInstance().getCurrentDevice().getMac())) {
                switch (cmd) {
                    case "1801"://设备开关状态

                    // 1801 has no break and falls into this case: a first byte equal to 1 means
                    // on, anything else off.
                    case "1802":

                        isOn = bytes[0] == 1;
                        switchDevice();

                        break;
                    case "2000":
                        // Forces the off display; the countdown text is reset only when a timer
                        // object exists, even one that was already cancelled.
                        isOn = false;
                        switchDevice();
                        if (timer != null) {
                            destroyTimer(timer);
                            mTvDownTime.setText(R.string.no_task);
                        }
                        break;
                    case "1808":
                        // The payload goes through its hex form to a decimal string and is parsed
                        // as minutes, the unit initTimer takes; zero means no countdown.
                        int data = Integer.parseInt(Tools.hexbyteToInt(Tools.bytesToHexString(bytes)));
                        Log.e(Tag, "data===" + data);
                        if (data != 0) {
                            mTvDownTime.setText(data + getResources().getString(R.string.minute_close));
                            initTimer(data);
                        } else {
                            mTvDownTime.setText(R.string.no_task);
                        }
                        // A value equal to the last one saved from the dialog confirms that save.
                        // The toast shows once per save, since has_show_tip is cleared only when
                        // saving, and set_time skips repeats within 50 ms.
                        if (downTime == data) {
                            if (System.currentTimeMillis() - set_time > 50) {

                                if (!has_show_tip) {
                                    MyToast.show(context, R.string.set_succ);
                                    has_show_tip = true;
                                }
                                set_time = System.currentTimeMillis();
                            }
                        }
                        break;
                    case "1809":
                        String hex = Tools.bytesToHexString(bytes);
                        // A null string or the string ffff means no countdown.
                        if (hex != null && !hex.equals("ffff")) {
                            // The value is scaled by ten and rounded up to whole minutes: 13 gives
                            // 130, 130 % 60 is 10, so 130 / 60 + 1 = 3 minutes, while 12 gives
                            // exactly 2.
                            int time1 = Integer.parseInt(Tools.hexbyteToInt(Tools.bytesToHexString(bytes))) * 10;
                            Log.e(Tag, "data=-==" + time1);
                            if (time1 % 60 == 0) {
                                time1 = time1 / 60;
                            } else {
                                time1 = time1 / 60 + 1;
                            }
                            if (time1 != 0) {
                                initTimer(time1);
                                mTvDownTime.setText(time1 + getResources().getString(R.string.minute_close));
                            } else {
                                mTvDownTime.setText(R.string.no_task);
                            }
                        } else {
                            mTvDownTime.setText(R.string.no_task);
                        }

                        break;
                    default:
                        break;
                }
            }

        }


    };


    /**
     * Minutes last sent from the dialog; -1 until then, so no reply value can match before the
     * first save.
     */
    private int downTime = -1;
    /**
     * Time of the last matching confirmation; with has_show_tip it limits the success toast.
     */
    long set_time = 0;
    boolean has_show_tip = false;

    /**
     * Builds a full-width bottom dialog with hour wheels of 0–23 and minute wheels of 0–59,
     * showing the current countdown text as its tip.
     */
    private void showDownDialog() {
        final Dialog dialog = new Dialog(DeviceHomeActivity.this, R.style.no_title);
        Window win = dialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.dialog_menu_animstyle);
            win.setGravity(Gravity.BOTTOM);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.time_down_dialog, null);
        final List<Integer> hourList = new ArrayList<>();
        final List<Integer> minuteList = new ArrayList<>();
        int i;
        for (i = 0; i < 24; i++) {
            hourList.add(i);
        }
        for (i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        final WheelPicker mWPHour = (WheelPicker) view.findViewById(R.id.mWpHour);
        final WheelPicker mWPMinute = (WheelPicker) view.findViewById(R.id.mWpMinute);
        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);
        mTvTip.setText(mTvDownTime.getText().toString().trim());

        mWPHour.setVisibleItemCount(5);
        mWPHour.setCyclic(true);
        mWPHour.setCurved(true);
        mWPHour.setData(hourList);

        mWPMinute.setVisibleItemCount(5);
        mWPMinute.setCyclic(true);
        mWPMinute.setCurved(true);
        mWPMinute.setData(minuteList);

        Button mBtSave = (Button) view.findViewById(R.id.mBtSave);
        mBtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int hour = hourList.get(mWPHour.getCurrentItemPosition());
                int minute = minuteList.get(mWPMinute.getCurrentItemPosition());
                // Total minutes, from 0 to 1439; for example 1 hour and 30 minutes gives 90.
                int time = hour * 60 + minute;
                Log.e(Tag, "time=" + time);

                Boolean status = (Boolean) mTvSwitch.getTag();
                String s;
                // Unboxes the tag that initData and switchDevice keep as a Boolean; "01" is
                // appended when on and "00" when off.
                if (status) {
                    s = "01";
                } else {
                    s = "00";
                }

                // Keeps hex characters 4 to 7 of the encoded int, its third and fourth bytes, and
                // then appends the state; a hex string shorter than 8 characters is sent as is,
                // without the state.
                String timeStr = Tools.bytesToHexString(Tools.intToBytes(time));
                if (timeStr != null && timeStr.length() >= 8) {
                    timeStr = timeStr.substring(4, 8) + s;
                }

                // Records the request so that an 1808 reply with the same value shows the success
                // toast once.
                downTime = time;
                has_show_tip = false;
                SendMessage.sendData("1008", timeStr);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Cancels the given timer if there is one but leaves the field pointing at it, so timer !=
     * null stays true afterwards.
     */
    private void destroyTimer(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

}
