/*
 * Runs a demo home screen for a switchable device: the bound views are set up, a title is applied,
 * and taps go through one dispatch method. The switch control flips a local flag and repaints an
 * icon, a plug image and two backgrounds to match. The down control opens a bottom sheet with hour
 * and minute wheels. The flag lives only in this activity, and no state leaves the screen.
 */
package com.bradavan.app.tiyan;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;

import java.util.ArrayList;
import java.util.List;

public class DeviceHomeTiyanActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_set_time)
    TextView mTvSetTime;
    @Bind(R.id.tv_switch)
    TextView mTvSwitch;
    @Bind(R.id.tv_down)
    TextView mTvDown;
    @Bind(R.id.iv_chazuo)
    ImageView mIvChaZuo;
    @Bind(R.id.ll_bg)
    RelativeLayout mLlBg;
    @Bind(R.id.ll_bg_2)
    LinearLayout mLlBg2;
    /**
     * Set in getLayoutId and used as the binding target and as the Context for inflation and
     * navigation.
     */
    private DeviceHomeTiyanActivity context;
    /**
     * Chooses which look the next switch tap applies. Starting true means the first tap applies
     * the kaiguan2 set.
     */
    private boolean device_switch=true;

    @Override
    protected int getLayoutId() {
        context=this;
        return R.layout.activity_device_home_tiyan;
    }

    @Override
    protected void initView() {
        // Relies on getLayoutId having already run, because that is where context is assigned;
        // with a null context the bind would fail.
        ButterKnife.bind(context);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.product_name_electric);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.tv_back,  R.id.tv_switch, R.id.tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                ScreenSwitch.finish(context);
                break;
            case R.id.tv_switch:
                // Example: the first tap sees true and applies the kaiguan2 icon, the chahuo2
                // image and the first color, then the flag becomes false. The second tap therefore
                // restores the kaiguan1 set.
                if (device_switch){
                    mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_kaiguan2, 0, 0);
                    mIvChaZuo.setBackgroundResource(R.drawable.hd_img_chahuo2);
                    mLlBg.setBackgroundColor(Color.parseColor("#1ec46d"));
                    mLlBg2.setBackgroundColor(Color.parseColor("#1ec46d"));
                }else{
                    mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_kaiguan1, 0, 0);
                    mIvChaZuo.setBackgroundResource(R.drawable.hd_img_chahuo1);
                    mLlBg.setBackgroundColor(Color.parseColor("#454E69"));
                    mLlBg2.setBackgroundColor(Color.parseColor("#454E69"));
                }
                device_switch=!device_switch;
                break;
            case R.id.tv_down:
                showDownDialog();
                break;
        }
    }
    private void showDownDialog() {
        // The window is styled before content is set. Bottom gravity, zero decor padding and
        // MATCH_PARENT width make the sheet span the screen width, and setAttributes is needed for
        // the edited params to take effect.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.Window_Animation_Bottom);
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_down, null);
        List<Integer> datas_hour = new ArrayList<Integer>();
        List<Integer> datas_minute = new ArrayList<Integer>();
        // Hours run 0 to 23 and minutes 0 to 59. With setCyclic the wheels wrap, so scrolling past
        // 59 shows 0 again.
        for (int i = 0; i < 24; i++) {
            datas_hour.add(i);
        }
        for (int i = 0; i < 60; i++) {
            datas_minute.add(i);
        }
        WheelPicker mWPHour = (WheelPicker) view.findViewById(R.id.wp_hour);
        WheelPicker mWPMinute = (WheelPicker) view.findViewById(R.id.wp_minute);
        mWPHour.setVisibleItemCount(5);
        mWPHour.setCyclic(true);
        mWPHour.setCurved(true);
        mWPHour.setData(datas_hour);
        mWPMinute.setVisibleItemCount(5);
        mWPMinute.setCyclic(true);
        mWPMinute.setCurved(true);
        mWPMinute.setData(datas_minute);
        Button mBtSave= (Button) view.findViewById(R.id.bt_save);
        mBtSave.setOnClickListener(new View.OnClickListener() {
            // Save only dismisses the dialog.
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
