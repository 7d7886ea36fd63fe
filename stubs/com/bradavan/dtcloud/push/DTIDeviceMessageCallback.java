/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: receives the
 * messages devices send (replies and reports). Called on the main thread.
 */
package com.bradavan.dtcloud.push;

public interface DTIDeviceMessageCallback {
    /** cmd is the 4-digit lowercase hex code, e.g. "1801"; data is the payload. */
    void onMessageReceive(String mac, String cmd, byte[] data);
}
