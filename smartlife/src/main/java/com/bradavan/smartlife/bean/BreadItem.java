package com.bradavan.smartlife.bean;

/**
 * One recipe or function in the bread maker's grid; check marks the mode the device reports.
 */
public class BreadItem {
    private String name;
    private boolean check;

    public BreadItem(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
