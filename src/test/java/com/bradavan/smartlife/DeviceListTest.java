/*
 * Drives the device list under Robolectric. Each test logs in and binds devices through
 * TestSupport, opens MainActivity, then reads and taps rows of the list's RecyclerView through the
 * helpers below. The helpers lay the list out before every read, because rows exist only after
 * layout. Each tap is followed by idle() so that posted work and device replies land before the
 * assertions. Device state is set through DeviceManager messages, either before the screen starts
 * or while it is showing, and several tests call resume to make the screen fetch the list again.
 */
package com.bradavan.smartlife;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradavan.app.tiyan.DeviceLightHomeTiyanActivity;
import com.bradavan.app.tiyan.SwitchTiyanActivity;
import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.UserManager;
import com.bradavan.dtcloud.result.UserDevicesResult;
import com.bradavan.smartlife.activity.BreadActivity;
import com.bradavan.smartlife.activity.ChuanglianActivity;
import com.bradavan.smartlife.activity.DeviceHomeActivity;
import com.bradavan.smartlife.activity.LoginActivity;
import com.bradavan.smartlife.activity.MainActivity;
import com.bradavan.smartlife.activity.RenameActivity;
import com.bradavan.smartlife.activity.SelectDeviceActivity;
import com.bradavan.smartlife.activity.XiangxunActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.bradavan.smartlife.TestSupport.text;
import static com.bradavan.smartlife.TestSupport.resume;
import static com.bradavan.smartlife.TestSupport.deviceSays;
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
 * The device list: DeviceFragment inside MainActivity, with the rename and add-device screens it
 * opens; and the curtain screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        destroyAll();
    }

    /** The row at the position, after laying the list out. */
    private static View row(Activity main, int position) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 480 by 1600 pixels before each lookup. findViewHolderForAdapterPosition returns
        // null for a position with no laid-out holder, and reading itemView would then throw, so
        // the size must leave room for the six rows the tap test reaches.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.mRvDevice);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity main) {
        return ((RecyclerView) main.findViewById(R.id.mRvDevice)).getAdapter().getItemCount();
    }

    private static String name(Activity main, int position) {
        return ((TextView) row(main, position).findViewById(R.id.mTvDeviceName)).getText().toString();
    }

    private static boolean isOn(Activity main, int position) {
        ImageView image = (ImageView) row(main, position).findViewById(R.id.mIvSwitch);
        // The switch state is read from the resource the drawable was created from: only the on
        // icon counts as on, and any other icon reads as off.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.control_ic_switch_on;
    }

    private static void tap(Activity main, int position, int id) {
        View row = row(main, position);
        // An id of 0 taps the whole row, and any other id taps the child view with that id.
        // performClick returns true only when a click listener is set, so the assert also fails on
        // a control without one; idle() then runs what the click posted.
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        idle();
    }




    @Test
    public void listShowsDevicesWithTheirStateAndSwitchesThem() {
        login();
        UserDevicesResult.DataBean socket = bind("2335");
        bind("2342");
        // Sent before the screen opens, so the socket starts on while the second device keeps its
        // default off state, as the checks at positions 0 and 1 show.
        DeviceManager.sendMessage(socket.getMac(), "1001", "01");
        idle();

        MainActivity main = start(MainActivity.class);
        assertEquals(main.getString(R.string.mqtt_connected), text(main, R.id.mTvMQTTStatus));
        // Rows follow bind order: position 0 holds the first device bound.
        assertEquals("2", text(main, R.id.mTvDeviceNum));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mRlNoDevice).getVisibility());
        assertEquals("dev2335", name(main, 0));
        assertEquals("dev2342", name(main, 1));
        assertTrue(isOn(main, 0));
        assertFalse(isOn(main, 1));

        // Each tap flips only the tapped row: the socket goes from on to off, and the other device
        // from off to on.
        tap(main, 0, R.id.mIvSwitch);
        assertFalse(isOn(main, 0));
        tap(main, 1, R.id.mIvSwitch);
        assertTrue(isOn(main, 1));

        bind("2370");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.mSRLDevice);
        // SwipeRefreshLayout does not expose its refresh listener, so it is read from the private
        // mListener field and called directly instead of simulating a pull. The device bound after
        // the screen opened then appears at position 2, and the count becomes 3.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        idle();
        assertEquals("3", text(main, R.id.mTvDeviceNum));
        assertEquals("dev2370", name(main, 2));
    }

    @Test
    public void tapOpensTheScreenOfTheDeviceTypeUnlessOffline() {
        login();
        UserDevicesResult.DataBean socket = bind("2335");
        // Six devices in bind order: the socket at 0, one of each other type at positions 1 to 4,
        // and a second socket at 5 that is unbound further down.
        for (String type : new String[]{"2342", "2370", "2488", "2532"}) {
            bind(type);
        }
        UserDevicesResult.DataBean gone = bind("2335");
        DeviceManager.sendMessage(socket.getMac(), "1001", "01");
        idle();
        MainActivity main = start(MainActivity.class);

        tap(main, 0, 0);
        // peekNextStartedActivity leaves the intent queued so that startNext can take it. The flag
        // is true because the socket was switched on before the screen opened.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertTrue(intent.getBooleanExtra("device_status", false));
        DeviceHomeActivity home = startNext(main, DeviceHomeActivity.class);
        assertEquals(home.getString(R.string.device_on), text(home, R.id.mTvDeviceSwitch));
        // Positions 1 to 4 each open the screen of their own device type, checked against the four
        // activity classes below.
        tap(main, 1, 0);
        startNext(main, DeviceLightHomeTiyanActivity.class);
        tap(main, 2, 0);
        startNext(main, SwitchTiyanActivity.class);
        tap(main, 3, 0);
        startNext(main, XiangxunActivity.class);
        tap(main, 4, 0);
        startNext(main, BreadActivity.class);

        // unbound elsewhere: no longer online for this account
        DeviceManager.unbindDevice(gone.getMac(), gone.getId(), null);
        idle();
        // The unbound row is still at position 5, but tapping it starts nothing and shows the
        // offline toast instead.
        tap(main, 5, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.device_offline), lastToast());
    }

    @Test
    public void renameChangesTheRow() {
        login();
        bind("2335");
        MainActivity main = start(MainActivity.class);

        // The row's rename control opens RenameActivity with the current name already filled in.
        tap(main, 0, R.id.mTvRename);
        RenameActivity rename = startNext(main, RenameActivity.class);
        EditText field = (EditText) rename.findViewById(R.id.mEtName);
        assertEquals("dev2335", field.getText().toString());
        field.setText("Desk lamp");
        // Saving finishes the rename screen and changes the row in MainActivity without a reload.
        click(rename, R.id.mTvRight);
        assertTrue(rename.isFinishing());
        assertEquals("Desk lamp", name(main, 0));
    }

    @Test
    public void deleteAsksThenRemovesTheRow() {
        login();
        bind("2335");
        bind("2488");
        MainActivity main = start(MainActivity.class);

        // Delete first asks through a dialog; nothing is removed until its confirm button is
        // clicked.
        tap(main, 0, R.id.mTvDelete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.confirm_delete),
                ((TextView) dialog.findViewById(R.id.mTvTitle)).getText().toString());
        dialog.findViewById(R.id.mTvConfirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // After confirming, the dialog closes and the remaining device moves up to position 0,
        // with the count at 1.
        assertEquals(1, rows(main));
        assertEquals("dev2488", name(main, 0));
        assertEquals("1", text(main, R.id.mTvDeviceNum));

        // the list reloads from the cloud: the device is gone there too
        resume(main);
        assertEquals(1, rows(main));
    }

    @Test
    public void addDeviceBindsOneAndTheListReloads() {
        login();
        MainActivity main = start(MainActivity.class);
        // With no device bound, the placeholder is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mRlNoDevice).getVisibility());

        click(main, R.id.mBtAddDevice);
        SelectDeviceActivity select = startNext(main, SelectDeviceActivity.class);
        ListView types = (ListView) select.findViewById(R.id.mLvDevice);
        // Position 3 of the type list is picked; performItemClick with a null view is enough to
        // reach the list's item click listener. The selection screen finishes after binding.
        types.performItemClick(null, 3, 3);
        idle();
        assertTrue(select.isFinishing());

        // The new device shows only after resume makes MainActivity fetch the list again. Its row
        // is named with the type's label from the string resources.
        resume(main);
        assertEquals("1", text(main, R.id.mTvDeviceNum));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mRlNoDevice).getVisibility());
        assertEquals(select.getString(R.string.type_aroma), name(main, 0));
    }

    @Test
    public void statusMessagesChangeOnlyTheirRowAndOnlyForStatusCodes() {
        login();
        UserDevicesResult.DataBean socket = bind("2335");
        UserDevicesResult.DataBean diffuser = bind("2488");
        MainActivity main = start(MainActivity.class);

        // Each deviceSays call delivers one message with its data for one MAC. The checks after
        // each call show that only that device's row changes.
        deviceSays(socket.getMac(), "1801", 1);
        assertTrue(isOn(main, 0));
        assertFalse(isOn(main, 1));
        deviceSays(diffuser.getMac(), "1802", 1);
        assertTrue(isOn(main, 1));
        deviceSays(socket.getMac(), "1802", 2);
        assertFalse(isOn(main, 0));
        assertTrue(isOn(main, 1));
        // 1808 is not treated as a status code: the diffuser stays on even though the data is 0.
        deviceSays(diffuser.getMac(), "1808", 0);
        assertTrue(isOn(main, 1));
    }

    @Test
    public void emptyListShowsPlaceholderAndAGoneSessionLogsOut() {
        login();
        UserDevicesResult.DataBean device = bind("2335");
        MainActivity main = start(MainActivity.class);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mRlNoDevice).getVisibility());

        // unbound elsewhere: the reload finds no device
        DeviceManager.unbindDevice(device.getMac(), device.getId(), null);
        // resume fetches the list again. With no device left, the placeholder returns, the count
        // reads 0, and the empty list starts no other screen.
        resume(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mRlNoDevice).getVisibility());
        assertEquals("0", text(main, R.id.mTvDeviceNum));
        assertEquals(0, rows(main));
        assertNull(shadowOf(main).getNextStartedActivity());

        // the cloud session ends while the app still counts itself logged in
        assertEquals(main.getString(R.string.mqtt_connected), text(main, R.id.mTvMQTTStatus));
        // Logging out of the cloud shows in the connection label once idle() runs. The next resume
        // then shows the not-logged-in toast and sends the user to LoginActivity.
        UserManager.logout();
        idle();
        assertEquals(main.getString(R.string.mqtt_disconnected), text(main, R.id.mTvMQTTStatus));
        resume(main);
        assertEquals("Not logged in", lastToast());
        startNext(main, LoginActivity.class);
    }

    @Test
    public void leavingBeforeTheListArrivesDropsIt() {
        login();
        bind("2335");
        MainActivity main = start(MainActivity.class);
        // back to the list, which asks for the devices again, and out of the app before they come
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause and resume make the list ask for the devices again. Stop and destroy follow before
        // idle(), so the answer is handled only after the activity is destroyed, and the test
        // fails if that handling throws.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnDestroy(main);
        idle();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void curtainScreenShowsItsLayout() {
        login();
        ChuanglianActivity curtain = start(ChuanglianActivity.class);
        // Here the content frame's first child is the whole layout: a single TextView holding the
        // curtain string.
        TextView content = (TextView) ((ViewGroup) curtain.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(curtain.getString(R.string.curtain), content.getText().toString());
    }
}
