/*
 * Runs a local on/off switch demo that does not talk to any device. getLayoutId stores the
 * activity in context, initView binds the views through it, and initData sets the title. Tapping
 * the switch image swaps its background between the on and off drawables and flips isOn.
 */
package com.bradavan.app.tiyan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;

public class SwitchTiyanActivity extends BaseActivity {


    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private SwitchTiyanActivity context;
    @Bind(R.id.iv_switch_status)
    ImageView mIvSwitchStatus;
    @Bind(R.id.tv_switch_status)
    TextView mTvSwitchStatus;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    /**
     * This tracks the switch state only in memory, and it starts as off.
     */
    private boolean isOn=false;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_switch_tiyan;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.switch_tiyan);
    }

    @OnClick({R.id.tv_back, R.id.iv_switch_status, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                ScreenSwitch.finish(context);
                break;
            case R.id.iv_switch_status:
                changeSwitch();
                break;
            // This id is bound, so its clicks arrive here, but nothing is done with them.
            case R.id.tv_time:
                break;
        }
    }

    /**
     * Picks the drawable for the opposite of the current state, then flips isOn. The first tap
     * shows the turn-on drawable and sets isOn to true.
     */
    private void changeSwitch(){
        if (isOn){
            mIvSwitchStatus.setBackgroundResource(R.drawable.deviceturn_button_turn_off);
        }else{
            mIvSwitchStatus.setBackgroundResource(R.drawable.deviceturn_button_turn_on);
        }
        isOn=!isOn;
    }
}
