package com.bradavan.smartlife.activity;

import com.bradavan.smartlife.R;

/**
 * "More" screen of the socket, opened from DeviceHomeActivity's title bar: a plain screen.
 */
public class MoreActivity extends PlainActivity {

    @Override
    protected int getTitleId() {
        return R.string.more;
    }
}
