package com.bradavan.smartlife.bean;

import java.io.Serializable;

/**
 * One timer stored on the device, read from a 6-byte record [on/off, day mask, hour, minute, id,
 * 01]. The day mask has bit 0 for Monday to bit 6 for Sunday, and bit 7 set when any day repeats.
 */
public class TimerBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int status;
    private int day;
    private int hour;
    private int minute;

    public TimerBean(int id, int status, int day, int hour, int minute) {
        this.id = id;
        this.status = status;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public int getId() {
        return id;
    }

    /**
     * 1: the timer switches the device on, 0: off.
     */
    public int getStatus() {
        return status;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
