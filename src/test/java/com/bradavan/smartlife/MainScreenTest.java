/*
 * Tests MainActivity's own behaviour under Robolectric: tab switching in a pager that ignores
 * swipes, the update prompt fed by a local ApiServer, back to exit, renaming a row through an
 * EventBus message, and the mine tab's links. Tests that do not need the update check store
 * upgrade status 1 first; the update test shows that this value suppresses the dialog. startMain
 * points the app at a fresh server through the api.base.url system property. tearDown stops every
 * server and clears the property so that no later test reaches a stopped server.
 */
package com.bradavan.smartlife;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bradavan.dtcloud.result.UserDevicesResult;
import com.bradavan.lib.application.App;
import com.bradavan.lib.view.NoScrollViewPager;
import com.bradavan.smartlife.activity.ChangePswActivity;
import com.bradavan.smartlife.activity.HelpActivity;
import com.bradavan.smartlife.activity.LanguageActivity;
import com.bradavan.smartlife.activity.MainActivity;
import com.bradavan.smartlife.bean.ChangeNameBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import org.simple.eventbus.EventBus;

import static com.bradavan.smartlife.TestSupport.bind;
import static com.bradavan.smartlife.TestSupport.click;
import static com.bradavan.smartlife.TestSupport.destroyAll;
import static com.bradavan.smartlife.TestSupport.idle;
import static com.bradavan.smartlife.TestSupport.lastToast;
import static com.bradavan.smartlife.TestSupport.login;
import static com.bradavan.smartlife.TestSupport.start;
import static com.bradavan.smartlife.TestSupport.startNext;
import static com.bradavan.smartlife.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity: the tabs in a pager that does not swipe, the update check, back to exit, the
 * rename message, and the mine tab's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Every server that startMain starts is kept here so tearDown can stop it.
     */
    private final List<ApiServer> servers = new ArrayList<>();

    @After
    public void tearDown() {
        destroyAll();
        for (ApiServer server : servers) {
            server.stop();
        }
        System.clearProperty("api.base.url");
    }

    private static void upgradeStatus(int status) {
        // commit writes synchronously, so the value is stored before the activity reads it on
        // start.
        App.getInstance().getSharedPreferences("smartlife", 0).edit().putInt("upgrade_status", status).commit();
    }

    /** The main screen, asking for updates at an API server that offers the update type (app 1.0). */
    private MainActivity startMain(int updateType) throws Exception {
        // Port 0 lets the server take any free port, which getPort reads back. The download URL
        // carries the type, so each loop round can tell its own prompt from earlier ones.
        ApiServer server = ApiServer.start(0, "0.9", updateType, "http://example.com/app" + updateType + ".apk");
        servers.add(server);
        // Set before the activity starts, so its update request goes to this server.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        return start(MainActivity.class);
    }

    /** Runs the looper for a while, long enough for the loopback server to answer. */
    private static void settle() throws InterruptedException {
        // 25 rounds of 20 ms give about half a second of real time, during which idle() keeps
        // delivering what the server thread posted back to the main looper.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static int topIcon(TextView view) {
        // Index 1 of getCompoundDrawables is the drawable above the text.
        return shadowOf(view.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    private static void assertTab(MainActivity activity, int page, int selected, int selectedIcon) {
        assertEquals(page, ((NoScrollViewPager) activity.findViewById(R.id.mNvHome)).getCurrentItem());
        int[] tabs = {R.id.mTvDevice, R.id.mTvFind, R.id.mTvMine};
        for (int tab : tabs) {
            // Only the selected tab uses the black font colour; the other two must be gray.
            int color = activity.getResources().getColor(tab == selected ? R.color.black_font : R.color.gray_font);
            assertEquals(color, ((TextView) activity.findViewById(tab)).getCurrentTextColor());
        }
        assertEquals(selectedIcon, topIcon((TextView) activity.findViewById(selected)));
    }

    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // A synthetic drag at mid height: one down event, ten evenly spaced moves from fromX to
        // toX, and one up event over 110 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    @Test
    public void tabTapsMovePagerAndSwipesDoNot() {
        login();
        upgradeStatus(1);
        MainActivity activity = start(MainActivity.class);
        View pager = activity.findViewById(R.id.mNvHome);
        assertTab(activity, 0, R.id.mTvDevice, R.mipmap.tools_ic_socket_sel);
        // A right-to-left drag on the first page leaves the pager on page 0.
        swipe(pager, pager.getWidth() - 10, 10);
        assertTab(activity, 0, R.id.mTvDevice, R.mipmap.tools_ic_socket_sel);

        click(activity, R.id.mTvFind);
        assertTab(activity, 1, R.id.mTvFind, R.mipmap.tools_ic_find_sel);
        // Selecting another tab returns the previous tab's icon to its normal version.
        assertEquals(R.mipmap.tools_ic_socket_nor, topIcon((TextView) activity.findViewById(R.id.mTvDevice)));
        click(activity, R.id.mTvMine);
        assertTab(activity, 2, R.id.mTvMine, R.mipmap.tools_ic_me_sel);
        assertEquals(R.mipmap.tools_ic_find_nor, topIcon((TextView) activity.findViewById(R.id.mTvFind)));
        // A left-to-right drag on the last page also leaves the pager where it was.
        swipe(pager, 10, pager.getWidth() - 10);
        assertTab(activity, 2, R.id.mTvMine, R.mipmap.tools_ic_me_sel);
        click(activity, R.id.mTvDevice);
        assertTab(activity, 0, R.id.mTvDevice, R.mipmap.tools_ic_socket_sel);
    }

    @Test
    public void updateDialogOnlyForTypes2And3WhenChecking() throws Exception {
        login();
        for (final int type : new int[]{2, 3}) {
            // Dialogs shown so far are counted before each start, so the wait ends only on a
            // dialog from this round.
            final int shown = ShadowDialog.getShownDialogs().size();
            final MainActivity activity = startMain(type);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getShownDialogs().size() > shown;
                }
            });
            // The update button opens the download URL in a VIEW intent and dismisses the dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.mTvUpdate).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://example.com/app" + type + ".apk", view.getDataString());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        int shown = ShadowDialog.getShownDialogs().size();
        // Update types 0 and 1, and type 2 once status 1 is stored, must all show no dialog.
        startMain(0);
        startMain(1);
        upgradeStatus(1);
        startMain(2);
        // The servers get time to answer, so an unchanged dialog count means no prompt was shown
        // rather than one that is late.
        settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        login();
        upgradeStatus(1);
        MainActivity activity = start(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the exit hint. The second, sent at once, finishes the
        // activity; the two-second limit itself is not exercised.
        activity.dispatchKeyEvent(back);
        assertEquals(activity.getString(R.string.exit_tip), lastToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeNameMessageRenamesRow() {
        login();
        UserDevicesResult.DataBean device = bind("2335");
        upgradeStatus(1);
        MainActivity activity = start(MainActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRvDevice);
        // The message is posted with the change_name_succ tag and carries the device id and the
        // new name; the row changes in place without a reload.
        EventBus.getDefault().post(new ChangeNameBean(device.getId(), "Kitchen"), "change_name_succ");
        idle();
        // The list is laid out before the row is read, because its holder exists only after
        // layout; 800 pixels is enough height for the single row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kitchen", ((TextView) row.findViewById(R.id.mTvDeviceName)).getText().toString());
    }

    @Test
    public void mineTabOpensPasswordLanguageAndHelp() {
        login();
        upgradeStatus(1);
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.mTvMine);
        click(activity, R.id.mTvChangePsw);
        startNext(activity, ChangePswActivity.class);
        click(activity, R.id.mTvLanguage);
        // LanguageActivity receives status 1 in its intent; the -1 default makes a missing extra
        // fail the check.
        assertEquals(1, startNext(activity, LanguageActivity.class).getIntent().getIntExtra("status", -1));
        click(activity, R.id.mTvHelp);
        startNext(activity, HelpActivity.class);
    }
}
