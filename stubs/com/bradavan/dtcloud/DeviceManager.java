/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: the device side.
 * Each account's bound devices live in memory, one simulated device (SimDevice) per binding; a
 * device is online while it is bound to the logged-in account. Messages sent to a device are
 * answered by that device through every registered DTIDeviceMessageCallback. Every callback is
 * posted to the main looper.
 */
package com.bradavan.dtcloud;

import com.bradavan.dtcloud.push.DTDeviceState;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.dtcloud.push.DTIMqttConnectCallback;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.dtcloud.result.UserDevicesResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceManager {

    public static final int ERR_NO_DEVICE = 4004;

    /** MACs are 02:00:00:00:00:00 (a locally administered address) plus a counter. */
    private static final long MAC_BASE = 0x020000000000L;

    /** Account → its bound devices; guarded by UserManager.LOCK. */
    private static final Map<String, List<SimDevice>> bindings = new HashMap<String, List<SimDevice>>();
    private static long deviceCounter = 0;

    private static final List<DTIDeviceMessageCallback> messageCallbacks = new ArrayList<DTIDeviceMessageCallback>();
    private static DTIMqttConnectCallback mqttCallback;

    /** Keeps the callback and tells it now (and on every login or logout) whether the cloud is reachable. */
    public static void registerMqttConnectCallback(DTIMqttConnectCallback callback) {
        synchronized (UserManager.LOCK) {
            mqttCallback = callback;
        }
        connectionChanged();
    }

    public static void unRegisterMqttConnectCallback() {
        synchronized (UserManager.LOCK) {
            mqttCallback = null;
        }
    }

    public static void registerDeviceMessageCallback(DTIDeviceMessageCallback callback) {
        synchronized (messageCallbacks) {
            if (callback != null && !messageCallbacks.contains(callback)) {
                messageCallbacks.add(callback);
            }
        }
    }

    public static void unregisterDeviceMessageCallback(DTIDeviceMessageCallback callback) {
        synchronized (messageCallbacks) {
            messageCallbacks.remove(callback);
        }
    }

    public static void getBindDevices(DTIOperateCallback<UserDevicesResult> callback) {
        UserDevicesResult result = new UserDevicesResult();
        synchronized (UserManager.LOCK) {
            List<SimDevice> devices = currentDevices();
            if (devices == null) {
                UserManager.failNotLoggedIn(callback);
                return;
            }
            result.data = new ArrayList<UserDevicesResult.DataBean>();
            for (SimDevice device : devices) {
                UserDevicesResult.DataBean bean = new UserDevicesResult.DataBean();
                bean.id = device.id;
                bean.mac = device.mac;
                bean.name = device.name;
                bean.type = device.type;
                result.data.add(bean);
            }
        }
        result.errcode = 0;
        result.errmsg = "ok";
        UserManager.succeed(callback, result);
    }

    /** Binds a new device of the given type (a fresh MAC and id) to the logged-in account. */
    public static void bindDevice(String type, String name, DTIOperateCallback<BaseResult> callback) {
        synchronized (UserManager.LOCK) {
            List<SimDevice> devices = currentDevices();
            if (devices == null) {
                UserManager.failNotLoggedIn(callback);
                return;
            }
            deviceCounter++;
            String mac = String.format(Locale.US, "%012x", MAC_BASE + deviceCounter);
            String id = String.valueOf(deviceCounter);
            devices.add(new SimDevice(type, mac, id, name == null || name.isEmpty() ? type : name));
        }
        UserManager.succeed(callback, UserManager.okResult());
    }

    public static void unbindDevice(String mac, String id, DTIOperateCallback<BaseResult> callback) {
        final SimDevice removed;
        synchronized (UserManager.LOCK) {
            List<SimDevice> devices = currentDevices();
            if (devices == null) {
                UserManager.failNotLoggedIn(callback);
                return;
            }
            removed = find(devices, mac, id);
            if (removed != null) {
                devices.remove(removed);
            }
        }
        if (removed == null) {
            UserManager.fail(callback, ERR_NO_DEVICE, "No such device");
            return;
        }
        UserManager.post(new Runnable() {
            @Override
            public void run() {
                removed.cancelCountdown();
            }
        });
        UserManager.succeed(callback, UserManager.okResult());
    }

    public static void renameDevice(String id, String name, DTIOperateCallback<BaseResult> callback) {
        synchronized (UserManager.LOCK) {
            List<SimDevice> devices = currentDevices();
            if (devices == null) {
                UserManager.failNotLoggedIn(callback);
                return;
            }
            SimDevice device = find(devices, null, id);
            if (device == null) {
                UserManager.fail(callback, ERR_NO_DEVICE, "No such device");
                return;
            }
            device.name = name;
        }
        UserManager.succeed(callback, UserManager.okResult());
    }

    /** Online when the MAC belongs to a device bound to the logged-in account (as of this call). */
    public static DTDeviceState getDevicesState(String mac) {
        final boolean online = findBound(mac) != null;
        return new DTDeviceState() {
            @Override
            public boolean isOnline() {
                return online;
            }
        };
    }

    /**
     * Sends cmd (4 hex digits, e.g. "1001") with the payload hexData (hex of the bytes) to the
     * device; its reply, if any, reaches the message callbacks on the main thread. Nothing comes
     * back for a device not bound to the logged-in account or for a payload that is not hex.
     */
    public static void sendMessage(final String mac, String cmd, String hexData) {
        final byte[] payload = parseHex(hexData);
        if (cmd == null || payload == null) {
            return;
        }
        final String code = cmd.toLowerCase(Locale.US);
        UserManager.post(new Runnable() {
            @Override
            public void run() {
                SimDevice device = findBound(mac);
                if (device != null) {
                    device.receive(code, payload);
                }
            }
        });
    }

    /** Hands a device's message to every registered callback; call on the main thread. */
    static void deliver(String mac, String cmd, byte[] data) {
        if (findBound(mac) == null) {
            return;
        }
        List<DTIDeviceMessageCallback> targets;
        synchronized (messageCallbacks) {
            targets = new ArrayList<DTIDeviceMessageCallback>(messageCallbacks);
        }
        for (DTIDeviceMessageCallback callback : targets) {
            callback.onMessageReceive(mac, cmd, data.clone());
        }
    }

    /** Tells the kept connection callback whether an account is logged in (as of this call). */
    static void connectionChanged() {
        final boolean connected = UserManager.currentAccount() != null;
        UserManager.post(new Runnable() {
            @Override
            public void run() {
                DTIMqttConnectCallback callback;
                synchronized (UserManager.LOCK) {
                    callback = mqttCallback;
                }
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onConnectionSuccess();
                } else {
                    callback.onConnectionLost();
                }
            }
        });
    }

    /** The logged-in account's device list (created on first use), or null; hold UserManager.LOCK. */
    private static List<SimDevice> currentDevices() {
        String account = UserManager.currentAccount();
        if (account == null) {
            return null;
        }
        List<SimDevice> devices = bindings.get(account);
        if (devices == null) {
            devices = new ArrayList<SimDevice>();
            bindings.put(account, devices);
        }
        return devices;
    }

    private static SimDevice findBound(String mac) {
        synchronized (UserManager.LOCK) {
            List<SimDevice> devices = currentDevices();
            return devices == null || mac == null ? null : find(devices, mac, null);
        }
    }

    /** The device matching mac and id; a null argument matches any. */
    private static SimDevice find(List<SimDevice> devices, String mac, String id) {
        for (SimDevice device : devices) {
            if ((mac == null || device.mac.equalsIgnoreCase(mac)) && (id == null || device.id.equals(id))) {
                return device;
            }
        }
        return null;
    }

    /** Bytes of a hex string (null gives no bytes), or null when it is not hex. */
    private static byte[] parseHex(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
