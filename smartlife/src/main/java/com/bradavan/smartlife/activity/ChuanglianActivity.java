/*
 * Shows the activity_chuanglian_layout screen and does nothing more. getLayoutId stores this as
 * context and supplies the layout, initView binds through context, and initData and initEvents are
 * empty.
 */
package com.bradavan.smartlife.activity;

import butterknife.ButterKnife;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.smartlife.R;

public class ChuanglianActivity extends BaseActivity {
    private ChuanglianActivity context;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_chuanglian_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initEvents() {

    }
}
