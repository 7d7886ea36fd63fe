package com.bradavan.smartlife.activity;

import com.bradavan.smartlife.R;

/**
 * "More" screen of the bread maker, opened from BreadActivity's title bar: a plain screen.
 */
public class MoreBreadActivity extends PlainActivity {

    @Override
    protected int getTitleId() {
        return R.string.more;
    }
}
