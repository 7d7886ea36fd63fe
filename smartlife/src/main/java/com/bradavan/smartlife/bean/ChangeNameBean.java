package com.bradavan.smartlife.bean;

/**
 * Posted with the tag "change_name_succ" after a device was renamed: the device's server id and
 * its new name.
 */
public class ChangeNameBean {
    public String id;
    public String name;

    public ChangeNameBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
