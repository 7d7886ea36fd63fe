package com.bradavan.smartlife.activity;

import com.bradavan.smartlife.R;

/**
 * Bake function of the bread maker, opened from BreadActivity's function tab: a plain screen.
 */
public class BakeActivity extends PlainActivity {

    @Override
    protected int getTitleId() {
        return R.string.bake;
    }
}
