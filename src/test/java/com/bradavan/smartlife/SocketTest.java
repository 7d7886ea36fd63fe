/*
 * Tests the socket screen, the diffuser screen, and the timer list and editor under Robolectric.
 * Device replies arrive as DeviceManager messages. wait advances the Robolectric clock and runs
 * the delayed posts, so countdowns lasting minutes pass at once. The echoes callback copies the
 * timer records the device receives into saved; only the id test registers it, and tearDown always
 * unregisters it. addTimer clears saved before each save, so each call returns only its own
 * record, or null if none was sent.
 */
package com.bradavan.smartlife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;


import com.aigestudio.wheelpicker.WheelPicker;
import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.dtcloud.result.UserDevicesResult;
import com.bradavan.lib.application.App;
import com.bradavan.lib.tools.Tools;
import com.bradavan.smartlife.activity.DeviceHomeActivity;
import com.bradavan.smartlife.activity.MoreActivity;
import com.bradavan.smartlife.activity.SetTimeActivity;
import com.bradavan.smartlife.activity.TimerListActivity;
import com.bradavan.smartlife.activity.XiangxunActivity;
import com.bradavan.smartlife.bean.TimerBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.bradavan.smartlife.TestSupport.text;
import static com.bradavan.smartlife.TestSupport.resume;
import static com.bradavan.smartlife.TestSupport.bind;
import static com.bradavan.smartlife.TestSupport.click;
import static com.bradavan.smartlife.TestSupport.destroyAll;
import static com.bradavan.smartlife.TestSupport.idle;
import static com.bradavan.smartlife.TestSupport.lastToast;
import static com.bradavan.smartlife.TestSupport.login;
import static com.bradavan.smartlife.TestSupport.start;
import static com.bradavan.smartlife.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The socket screen with the diffuser screen that shares it, and the socket's timers:
 * TimerListActivity and SetTimeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {

    /** The 1803 echoes of the device: the timer records that reached it. */
    private final List<String> saved = new ArrayList<>();
    /**
     * Keeps only 1803 messages, stored as hex strings so tests can compare a whole record with one
     * string.
     */
    private final DTIDeviceMessageCallback echoes = new DTIDeviceMessageCallback() {
        @Override
        public void onMessageReceive(String mac, String cmd, byte[] data) {
            if (cmd.equals("1803")) {
                saved.add(Tools.bytesToHexString(data));
            }
        }
    };

    @After
    public void tearDown() {
        // Removed after every test so that messages from a later test are not added to the list of
        // a finished one.
        DeviceManager.unregisterDeviceMessageCallback(echoes);
        destroyAll();
    }


    /** Time passes; the delayed posts due by then run. */
    private static void wait(Duration duration) {
        ShadowSystemClock.advanceBy(duration);
        idle();
    }

    /** The socket screen as the device list opens it for the current device. */
    private static DeviceHomeActivity openSocket(boolean on) {
        // The same extra the device list sets, telling the screen whether the device is on.
        Intent intent = new Intent(App.getInstance(), DeviceHomeActivity.class).putExtra("device_status", on);
        DeviceHomeActivity home = start(DeviceHomeActivity.class, intent);
        // Moving the clock 100 ms lets work the screen delayed during start run before the caller
        // asserts.
        wait(Duration.ofMillis(100));
        return home;
    }

    private static void deviceSays(String cmd, int... data) {
        // Sends as the device currently selected in App, which is the one the open screen shows.
        TestSupport.deviceSays(App.getInstance().getCurrentDevice().getMac(), cmd, data);
    }


    private static void countdown(Activity home, int hour, int minute) {
        // The dialog's wheel positions map straight to hours and minutes: hour 1 and minute 5 give
        // the 65 minutes checked in the first test.
        click(home, R.id.mTvDown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.mWpHour)).setSelectedItemPosition(hour);
        ((WheelPicker) dialog.findViewById(R.id.mWpMinute)).setSelectedItemPosition(minute);
        dialog.findViewById(R.id.mBtSave).performClick();
        idle();
        // Saving dismisses the dialog; position 0 on both wheels clears the countdown, as the
        // resume test checks.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void socketFollowsTheDeviceAndCountsDownToOff() {
        login();
        bind("2335");
        DeviceHomeActivity home = openSocket(false);
        assertEquals("dev2335", text(home, R.id.mTvTitle));
        assertEquals(home.getString(R.string.device_off), text(home, R.id.mTvDeviceSwitch));

        // Switching on enables the countdown control; once the countdown turns the device off, the
        // control is disabled again.
        click(home, R.id.mTvSwitch);
        assertEquals(home.getString(R.string.device_on), text(home, R.id.mTvDeviceSwitch));
        assertTrue(home.findViewById(R.id.mTvDown).isEnabled());

        countdown(home, 1, 5);
        assertEquals("65" + home.getString(R.string.minute_close), text(home, R.id.mTvDownTime));
        assertEquals(home.getString(R.string.set_succ), lastToast());

        // Jumps 65 minutes of clock time: the device turns off and the countdown label falls back
        // to no task.
        wait(Duration.ofMinutes(65));
        assertEquals(home.getString(R.string.device_off), text(home, R.id.mTvDeviceSwitch));
        assertEquals(home.getString(R.string.no_task), text(home, R.id.mTvDownTime));
        assertFalse(home.findViewById(R.id.mTvDown).isEnabled());

        // The title bar's right action opens MoreActivity, and the timer control opens
        // TimerListActivity.
        click(home, R.id.mTvRight);
        startNext(home, MoreActivity.class);
        click(home, R.id.mTvSetTime);
        startNext(home, TimerListActivity.class);
    }

    @Test
    public void countdownOnResumeAndRepliesRoundUpOrClear() {
        login();
        UserDevicesResult.DataBean socket = bind("2335");
        // set on the device before the screen opens: 2 minutes, of which 50 s have passed
        DeviceManager.sendMessage(socket.getMac(), "1008", "000201");
        idle();
        // Advancing the clock 50 s leaves 70 s of the 2 minutes, which the screen reads when it
        // opens.
        wait(Duration.ofSeconds(50));
        DeviceHomeActivity home = openSocket(true);
        // 1809 says 7 tens of seconds: rounded up to 2 minutes
        assertEquals("2" + home.getString(R.string.minute_close), text(home, R.id.mTvDownTime));

        // With data ff ff the label falls back to no task. With 0 and 18, which is 18 tens of
        // seconds or 180 s, it shows 3 minutes.
        deviceSays("1809", 0xff, 0xff);
        assertEquals(home.getString(R.string.no_task), text(home, R.id.mTvDownTime));
        deviceSays("1809", 0, 18);
        assertEquals("3" + home.getString(R.string.minute_close), text(home, R.id.mTvDownTime));
        // Saving 0 hours and 0 minutes clears the countdown.
        countdown(home, 0, 0);
        assertEquals(home.getString(R.string.no_task), text(home, R.id.mTvDownTime));
    }

    @Test
    public void diffuserSwitchesLikeTheSocket() throws InterruptedException {
        login();
        bind("2488");
        XiangxunActivity diffuser = start(XiangxunActivity.class);
        click(diffuser, R.id.mTvSwitch);
        assertEquals(diffuser.getString(R.string.device_on), text(diffuser, R.id.mTvDeviceSwitch));
        Thread.sleep(300); // taps less than 300 ms apart are dropped
        click(diffuser, R.id.mTvSwitch);
        assertEquals(diffuser.getString(R.string.device_off), text(diffuser, R.id.mTvDeviceSwitch));
    }

    private static void timeRow(TimerListActivity list, int position, String time, int status, String repeat) {
        ListView rows = (ListView) list.findViewById(R.id.mLvTimer);
        // getView builds the row straight from the adapter, so the ListView needs no layout.
        View row = rows.getAdapter().getView(position, null, rows);
        assertEquals(time, ((TextView) row.findViewById(R.id.mTvTime)).getText().toString());
        assertEquals(list.getString(status), ((TextView) row.findViewById(R.id.mTvStatus)).getText().toString());
        assertEquals(repeat, ((TextView) row.findViewById(R.id.mTvRepeat)).getText().toString());
    }

    @Test
    public void timerIsAddedThenEditedFromTheList() {
        login();
        bind("2335");
        DeviceHomeActivity home = openSocket(false);
        click(home, R.id.mTvSetTime);
        TimerListActivity list = startNext(home, TimerListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mLvTimer);
        // A device with no timers gives an empty list.
        assertEquals(0, rows.getCount());

        click(list, R.id.mTvRight);
        Intent add = shadowOf(list).peekNextStartedActivity();
        // The add action passes no extras, unlike the edit below, which passes the timer as
        // current_timer_bean.
        assertNull(add.getExtras());
        SetTimeActivity set = startNext(list, SetTimeActivity.class);
        ((WheelPicker) set.findViewById(R.id.mWpHour)).setSelectedItemPosition(7);
        ((WheelPicker) set.findViewById(R.id.mWpMinute)).setSelectedItemPosition(30);
        ((CheckBox) set.findViewById(R.id.mCbMonday)).setChecked(true);
        ((CheckBox) set.findViewById(R.id.mCbFriday)).setChecked(true);
        // Wheel positions 7 and 30 give 07:30. Monday and Friday give the repeat text with mon and
        // fri in day order. Saving finishes the editor.
        click(set, R.id.mTvRight);
        assertTrue(set.isFinishing());

        // The list shows the new timer only after resume.
        resume(list);
        assertEquals(1, rows.getCount());
        timeRow(list, 0, "07:30", R.string.turn_on, list.getString(R.string.repeat) + " "
                + list.getString(R.string.mon) + " " + list.getString(R.string.fri));

        // Tapping the row opens the editor on timer id 0 with its time already shown.
        rows.performItemClick(null, 0, 0);
        Intent edit = shadowOf(list).peekNextStartedActivity();
        assertEquals(0, ((TimerBean) edit.getSerializableExtra("current_timer_bean")).getId());
        set = startNext(list, SetTimeActivity.class);
        assertEquals("07:30", text(set, R.id.mTvTime));
        // Switching to off and unchecking every day turns the row into a one-time off timer. The
        // count stays at 1, so the edit replaced the timer rather than adding one.
        click(set, R.id.mTvOff);
        ((CheckBox) set.findViewById(R.id.mCbMonday)).setChecked(false);
        ((CheckBox) set.findViewById(R.id.mCbFriday)).setChecked(false);
        click(set, R.id.mTvRight);
        assertTrue(set.isFinishing());

        resume(list);
        assertEquals(1, rows.getCount());
        timeRow(list, 0, "07:30", R.string.turn_off, list.getString(R.string.once));
    }

    /** A new timer saved on a fresh SetTimeActivity with the days checked; the record that reached the device. */
    private String addTimer(int... days) {
        // A fresh editor with no timer extra, so each call adds a timer.
        SetTimeActivity set = start(SetTimeActivity.class);
        for (int day : days) {
            ((CheckBox) set.findViewById(day)).setChecked(true);
        }
        // Cleared just before saving, so the returned record is the one this save sent; null means
        // nothing reached the device.
        saved.clear();
        click(set, R.id.mTvRight);
        return saved.isEmpty() ? null : saved.get(0);
    }

    @Test
    public void newTimerTakesLowestFreeIdAndTheDayMask() {
        login();
        UserDevicesResult.DataBean socket = bind("2335");
        // timers 0, 1 and 3 set elsewhere: [off, no days, 08:00, id, 01]
        for (String id : new String[]{"00", "01", "03"}) {
            // Each record follows the layout in the comment above: off, no days, 08:00, the id,
            // then 01.
            DeviceManager.sendMessage(socket.getMac(), "1003", "00000800" + id + "01");
        }
        idle();
        // Registered only after the setup records were handled, so saved holds only echoes of
        // timers this test adds.
        DeviceManager.registerDeviceMessageCallback(echoes);

        // [on, day mask, hour, minute, id, 01]
        assertEquals("01d500000201", addTimer(R.id.mCbMonday, R.id.mCbWednesday, R.id.mCbFriday, R.id.mCbSunday));
        assertEquals("01aa00000401", addTimer(R.id.mCbTuesday, R.id.mCbThursday, R.id.mCbSaturday));
        assertEquals("010000000501", addTimer());
        // Ids 6 to 9 fill ids 0 to 9, ten timers in all.
        for (String id : new String[]{"06", "07", "08", "09"}) {
            DeviceManager.sendMessage(socket.getMac(), "1003", "00000800" + id + "01");
        }
        idle();
        // An eleventh timer sends nothing to the device and shows the ten-timer toast.
        assertNull(addTimer(R.id.mCbMonday));
        assertEquals(App.getInstance().getString(R.string.has_add_ten), lastToast());
    }
}
