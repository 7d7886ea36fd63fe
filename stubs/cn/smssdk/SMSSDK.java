/*
 * Stand-in for the cn.smssdk library (MobTech SMSSDK), which no reachable registry serves, and for
 * the SMS service behind it, which can't be reached: no message is sent; a number made of digits
 * is accepted and anything else is refused with the service's JSON error, delivered to every
 * registered handler on the main thread.
 */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    /** The service's status for an invalid phone number. */
    private static final int STATUS_INVALID_PHONE = 468;

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone != null && phone.matches("[0-9]+")) {
            deliver(RESULT_COMPLETE, null);
        } else {
            String detail = "The phone number " + (phone == null ? "" : phone) + " is invalid.";
            String json = "{\"status\": " + STATUS_INVALID_PHONE + ", \"detail\": " + JSONObject.quote(detail) + "}";
            deliver(RESULT_ERROR, new Throwable(json));
        }
    }

    private static void deliver(final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> targets;
                synchronized (handlers) {
                    targets = new ArrayList<EventHandler>(handlers);
                }
                for (EventHandler handler : targets) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
                }
            }
        });
    }
}
