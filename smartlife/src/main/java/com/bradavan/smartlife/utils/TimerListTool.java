package com.bradavan.smartlife.utils;

import com.bradavan.smartlife.bean.TimerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a 1804 payload: the device's stored timers as 6-byte records back to back, each
 * [on/off, day mask, hour, minute, id, 01]. A trailing part shorter than a record is ignored.
 */
public class TimerListTool {

    private static final int RECORD_LENGTH = 6;

    /**
     * The id (byte 4) of each record.
     */
    public static List<Byte> getUsedId(byte[] bytes) {
        List<Byte> ids = new ArrayList<>();
        if (bytes == null) {
            return ids;
        }
        for (int i = 0; i + RECORD_LENGTH <= bytes.length; i += RECORD_LENGTH) {
            ids.add(bytes[i + 4]);
        }
        return ids;
    }

    /**
     * Each record as a TimerBean, in the order the device sent them.
     */
    public static List<TimerBean> getTimerList(byte[] bytes) {
        List<TimerBean> timers = new ArrayList<>();
        if (bytes == null) {
            return timers;
        }
        for (int i = 0; i + RECORD_LENGTH <= bytes.length; i += RECORD_LENGTH) {
            // & 0xff reads each byte unsigned: a day mask with bit 7 set would otherwise be
            // negative.
            timers.add(new TimerBean(bytes[i + 4] & 0xff, bytes[i] & 0xff, bytes[i + 1] & 0xff,
                    bytes[i + 2] & 0xff, bytes[i + 3] & 0xff));
        }
        return timers;
    }
}
