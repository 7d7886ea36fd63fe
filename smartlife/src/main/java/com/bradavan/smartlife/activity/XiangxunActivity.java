package com.bradavan.smartlife.activity;

/**
 * Aroma diffuser (type 2488). It takes the socket's commands, so it is the socket screen under
 * this name.
 */
public class XiangxunActivity extends DeviceHomeActivity {
}
