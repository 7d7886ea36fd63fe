/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: a device's
 * state as DeviceManager.getDevicesState reports it.
 */
package com.bradavan.dtcloud.push;

public interface DTDeviceState {
    boolean isOnline();
}
