/*
 * Stand-in for the cn.smssdk library (MobTech SMSSDK), which no reachable registry serves: the
 * handler SMSSDK calls back with the outcome of a request.
 */
package cn.smssdk;

public class EventHandler {

    /**
     * event: the request (SMSSDK.EVENT_GET_VERIFICATION_CODE); result: -1 complete, 0 error;
     * data: null on success, a Throwable whose message is the JSON error on failure.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
