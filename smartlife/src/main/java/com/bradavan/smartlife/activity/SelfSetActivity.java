package com.bradavan.smartlife.activity;

import com.bradavan.smartlife.R;

/**
 * Self-set function of the bread maker, opened from BreadActivity's function tab: a plain screen.
 */
public class SelfSetActivity extends PlainActivity {

    @Override
    protected int getTitleId() {
        return R.string.self_set;
    }
}
