/*
 * Stand-in for the devices the maker's cloud commands (socket, light, switch, diffuser, bread
 * maker), which can't be had: one simulated device per binding. It answers the codes the app sends
 * from its own state; every message it sends goes out through DeviceManager.deliver.
 * receive and the countdown run on the main thread only.
 */
package com.bradavan.dtcloud;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;

class SimDevice {

    private static final String TYPE_BREAD_MAKER = "2532";
    /** The stand-in's fixed program length for the bread maker: 3 h 0 min. */
    private static final long PROGRAM_MILLIS = 3 * 60 * 60 * 1000L;

    private static final int WORK_STANDBY = 0;
    private static final int WORK_WORKING = 1;
    private static final int WORK_STOPPED = 2;

    final String type;
    final String mac;
    final String id;
    /** Guarded by UserManager.LOCK. */
    String name;

    private boolean on;

    /** Off-countdown: the time it ends (uptime ms; 0 = none) and its pending end. */
    private long countdownEndsAt;
    private Handler countdownHandler;
    private Runnable countdownEnd;

    /** Timer records (6 bytes, as sent with 1003) by their id. */
    private final Map<Integer, byte[]> timers = new TreeMap<Integer, byte[]>();

    /** Bread maker state. remainingMillis counts down from workingSince while working. */
    private int workState = WORK_STANDBY;
    private int mode;
    private int weight;
    private int colour;
    private long remainingMillis;
    private long workingSince;
    private int yogurtTime;

    SimDevice(String type, String mac, String id, String name) {
        this.type = type;
        this.mac = mac;
        this.id = id;
        this.name = name;
    }

    void receive(String cmd, byte[] payload) {
        switch (cmd) {
            case "1001":
                if (payload.length >= 1 && (payload[0] == 0 || payload[0] == 1)) {
                    on = payload[0] == 1;
                    send("1801", new byte[]{(byte) (on ? 1 : 0)});
                }
                break;
            case "1002":
                if (TYPE_BREAD_MAKER.equals(type)) {
                    updateProgram();
                    long minutes = (remainingMillis + 59999) / 60000;
                    send("1802", new byte[]{(byte) workState, (byte) mode, (byte) weight, (byte) colour,
                            (byte) (minutes / 60), (byte) (minutes % 60)});
                } else {
                    send("1802", new byte[]{(byte) (on ? 1 : 0)});
                }
                break;
            case "1008":
                // 2-byte minutes (big endian) and the on/off byte the app adds; 0 minutes cancels.
                if (payload.length >= 2) {
                    setCountdown(((payload[0] & 0xff) << 8) | (payload[1] & 0xff));
                    send("1808", new byte[]{payload[0], payload[1]});
                }
                break;
            case "1009":
                if (countdownEndsAt == 0) {
                    send("1809", new byte[]{(byte) 0xff, (byte) 0xff});
                } else {
                    long left = Math.max(0, countdownEndsAt - SystemClock.uptimeMillis());
                    long tens = (left + 9999) / 10000;
                    send("1809", new byte[]{(byte) (tens >> 8), (byte) tens});
                }
                break;
            case "1003":
                // [on/off, day mask, hour, minute, id, 01]
                if (payload.length == 6) {
                    timers.put(payload[4] & 0xff, payload.clone());
                    send("1803", payload.clone());
                }
                break;
            case "1004":
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (byte[] record : timers.values()) {
                    all.write(record, 0, record.length);
                }
                send("1804", all.toByteArray());
                break;
            case "1007":
                if (payload.length >= 1) {
                    mode = payload[0] & 0xff;
                    send("1807", new byte[]{payload[0]});
                }
                break;
            case "100a":
                if (payload.length >= 1 && payload[0] >= WORK_STANDBY && payload[0] <= WORK_STOPPED) {
                    setWorkState(payload[0]);
                    send("180a", new byte[]{(byte) workState});
                }
                break;
            case "100b":
                if (payload.length >= 1) {
                    weight = payload[0] & 0xff;
                    send("180b", new byte[]{payload[0]});
                }
                break;
            case "100c":
                if (payload.length >= 1) {
                    colour = payload[0] & 0xff;
                    send("180c", new byte[]{payload[0]});
                }
                break;
            case "100e":
                // [yogurt time, 00]; the device does not answer.
                if (payload.length >= 1) {
                    yogurtTime = payload[0] & 0xff;
                }
                break;
            default:
                break;
        }
    }

    /** Drops a pending off-countdown. */
    void cancelCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownEnd);
        }
        countdownHandler = null;
        countdownEnd = null;
        countdownEndsAt = 0;
    }

    private void setCountdown(int minutes) {
        cancelCountdown();
        if (minutes == 0) {
            return;
        }
        long millis = minutes * 60000L;
        countdownEndsAt = SystemClock.uptimeMillis() + millis;
        countdownHandler = new Handler(Looper.getMainLooper());
        countdownEnd = new Runnable() {
            @Override
            public void run() {
                countdownHandler = null;
                countdownEnd = null;
                countdownEndsAt = 0;
                on = false;
                send("2000", new byte[]{0});
            }
        };
        countdownHandler.postDelayed(countdownEnd, millis);
    }

    private void setWorkState(int next) {
        updateProgram();
        if (next == WORK_WORKING && workState != WORK_WORKING) {
            // Starting after a stop (or with no program left) loads a whole program; otherwise it resumes.
            if (workState == WORK_STOPPED || remainingMillis <= 0) {
                remainingMillis = PROGRAM_MILLIS;
            }
            workingSince = SystemClock.uptimeMillis();
        } else if (next == WORK_STOPPED) {
            remainingMillis = 0;
        }
        workState = next;
    }

    /** Counts the running program down to now; a program that has run out leaves the maker stopped. */
    private void updateProgram() {
        if (workState != WORK_WORKING) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        remainingMillis -= now - workingSince;
        workingSince = now;
        if (remainingMillis <= 0) {
            remainingMillis = 0;
            workState = WORK_STOPPED;
        }
    }

    private void send(String cmd, byte[] data) {
        DeviceManager.deliver(mac, cmd, data);
    }
}
