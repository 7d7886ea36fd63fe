package com.bradavan.smartlife.utils;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.lib.application.App;

/**
 * Sends a command (code and hex payload) to a device through the cloud SDK.
 */
public class SendMessage {

    public static void sendData(String mac, String code, String hexData) {
        DeviceManager.sendMessage(mac, code, hexData);
    }

    /**
     * Sends to the current device, the one whose screen is open.
     */
    public static void sendData(String code, String hexData) {
        sendData(App.getInstance().getCurrentDevice().getMac(), code, hexData);
    }
}
