package com.bradavan.smartlife;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.UserManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.dtcloud.result.UserDevicesResult;
import com.bradavan.lib.application.App;
import com.bradavan.lib.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: starting screens as the program starts them, running the main
 * looper, and making an account with devices in the cloud stand-in. The stand-ins keep their
 * state for the whole run, so every test uses an account of its own, and every screen a test
 * starts is destroyed after it (see {@link #destroyAll()}), so that no old screen keeps its
 * device callbacks.
 */
public final class TestSupport {
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static int accounts;

    private TestSupport() {
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(App.getInstance(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Starts the screen that the given one asked for last, with the intent it gave.
     */
    public static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        assertTrue("opened " + intent.getComponent(), intent.getComponent().getClassName().equals(cls.getName()));
        return start(cls, intent);
    }

    public static void destroyAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // destroyed by the test itself
            }
        }
        started.clear();
        UserManager.logout();
        BaseActivity.userInformation.setUserLoginStatus(false);
        idle();
    }

    /**
     * A tap; the looper then runs, as ButterKnife's listeners take the next tap only after that.
     */
    public static void click(Activity activity, int id) {
        assertTrue("view not clickable", activity.findViewById(id).performClick());
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen comes back to the front, as it does when the screen it opened closes. */
    public static void resume(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /**
     * The device sends a message, as the cloud hands it over: for messages that the simulated
     * device never sends by itself.
     */
    public static void deviceSays(String mac, String cmd, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        ReflectionHelpers.callStaticMethod(DeviceManager.class, "deliver", ClassParameter.from(String.class, mac),
                ClassParameter.from(String.class, cmd), ClassParameter.from(byte[].class, bytes));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: for answers that come from another thread
     * (the API server).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String string(int resId) {
        return App.getInstance().getString(resId);
    }

    /**
     * A new account, logged in as the login screen does it.
     */
    public static String login() {
        String account = "user" + (++accounts) + "@example.com";
        UserManager.addAccount(account, "secret1");
        UserManager.login(account, "secret1", new Callback<BaseResult>());
        idle();
        BaseActivity.userInformation.setUserLoginStatus(true);
        return account;
    }

    /**
     * Binds a new device of the type to the logged-in account and makes it the current device.
     */
    public static UserDevicesResult.DataBean bind(String type) {
        DeviceManager.bindDevice(type, "dev" + type, new Callback<BaseResult>());
        idle();
        Callback<UserDevicesResult> devices = new Callback<>();
        DeviceManager.getBindDevices(devices);
        idle();
        List<UserDevicesResult.DataBean> list = devices.result.getData();
        UserDevicesResult.DataBean device = list.get(list.size() - 1);
        App.getInstance().setCurrentDevice(device);
        return device;
    }

    public static class Callback<T> implements DTIOperateCallback<T> {
        public T result;
        public int errcode = -1;

        @Override
        public void onSuccess(T result, int force) {
            this.result = result;
            errcode = 0;
        }

        @Override
        public void onFail(Object error, int errcode, String msg) {
            this.errcode = errcode;
        }
    }
}
