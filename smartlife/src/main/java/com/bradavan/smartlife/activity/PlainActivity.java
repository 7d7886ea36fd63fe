package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;

/**
 * A screen with only the title bar: back closes it, the title comes from the subclass.
 */
public abstract class PlainActivity extends BaseActivity {

    private TextView mTvBack;
    private TextView mTvTitle;

    /**
     * The string resource shown as the title.
     */
    protected abstract int getTitleId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_layout;
    }

    @Override
    protected void initView() {
        mTvBack = (TextView) findViewById(R.id.mTvBack);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getTitleId());
    }

    @Override
    protected void initEvents() {
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenSwitch.finish(PlainActivity.this);
            }
        });
    }
}
