/*
 * Shows a screen of three side-by-side trial entries and opens a separate trial screen from each
 * button. getLayoutId stores the activity in context, and initView then uses context to bind the
 * annotated fields. initData reads those bound views, so the code needs getLayoutId, then
 * initView, then initData. initData measures the first entry and sets margins so the first entry
 * is centred on the screen. It also widens the horizontal container so the other entries fit
 * beside it.
 */
package com.bradavan.app.tiyan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.Tools;

public class ExperienceActivity extends BaseActivity {


    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Null until getLayoutId runs; initView and the click handler both use it.
     */
    private ExperienceActivity context;
    @Bind(R.id.bt_tiyan)
    Button mBtTiYan;
    @Bind(R.id.rl_tiyan_one)
    RelativeLayout mRlTiYanOne;
    @Bind(R.id.rl_tiyan_two)
    RelativeLayout mRlTiYanTwo;
    @Bind(R.id.rl_hori)
    RelativeLayout mRlHori;
    @Bind(R.id.bt_light)
    Button mBtLight;
    @Bind(R.id.rl_tiyan_three)
    RelativeLayout mRlTiYanThree;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_experience;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        // Fills every @Bind field and attaches the @OnClick listeners through the generated
        // binder.
        ButterKnife.bind(context);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.experience_suit);

        int width = Tools.getWidth(context);

        // A zero size with UNSPECIFIED lets measure report the view's natural width, before layout
        // has run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mRlTiYanOne.measure(w,h);
        int widthV=mRlTiYanOne.getMeasuredWidth();
        // Half the screen width left over beside the first entry. For example, width 1080 and
        // widthV 600 give 240, which becomes negative if the entry is wider than the screen.
        int margins=(width-widthV)/2;
        // With 1080 and 600 this is 1080 + 600 + 120 = 1800 px, which is wide enough for the
        // entries and gaps.
        int width_layout=width+widthV+margins/2;

        // The WRAP_CONTENT width is replaced on the next line; only the MATCH_PARENT height stays.
        FrameLayout.LayoutParams layoutParamsh= new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);

        layoutParamsh.width=width_layout;

        mRlHori.setLayoutParams(layoutParamsh);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mRlTiYanOne.getLayoutParams();
        // 240 + 600 + 240 = 1080, so the first entry sits centred on a 1080 px screen.
        layoutParams1.setMargins(margins, 0, 0, 0);// 通过自定义坐标来放置你的控件
        mRlTiYanOne.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mRlTiYanTwo.getLayoutParams();
        // The later entries use half the margin (120 in the example) as their gap.
        layoutParams2.setMargins(margins/2, 0, 0, 0);// 通过自定义坐标来放置你的控件
        mRlTiYanTwo.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mRlTiYanThree.getLayoutParams();
        layoutParams3.setMargins(margins/2,0,margins,0);// 通过自定义坐标来放置你的控件
        mRlTiYanThree.setLayoutParams(layoutParams3);
    }

    @OnClick({R.id.tv_back, R.id.bt_tiyan,R.id.bt_light,R.id.bt_switch})
    public void onViewClicked(View view) {
        // Ids other than the four listed fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.tv_back:
                ScreenSwitch.finish(context);
                break;
            case R.id.bt_tiyan:
                ScreenSwitch.switchActivity(context, DeviceHomeTiyanActivity.class, null);
                break;
            case R.id.bt_light:
                ScreenSwitch.switchActivity(context, DeviceLightHomeTiyanActivity.class,null);
                break;
            case R.id.bt_switch:
                ScreenSwitch.switchActivity(context, SwitchTiyanActivity.class, null);
                break;
            default:
                break;
        }
    }
}
