/*
 * Simulates a color light on a demo screen: a power toggle, a free color picker, seven preset
 * chips and a brightness bar all drive one preview image. isOn gates the picker, preset and
 * brightness updates: while the light is off they leave the preview alone, and switching on paints
 * the picker's current color. A preset tap sets the picker color and the preview, then marks its
 * chip with a selected icon. The chip is remembered in select_tv_id, which clearSelect uses to
 * restore it later.
 */
package com.bradavan.app.tiyan;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.holocolorpicker.ColorPicker;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.Tools;

public class DeviceLightHomeTiyanActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_bg_2)
    RelativeLayout mLlBg2;
    @Bind(R.id.tv_set_time)
    TextView mTvSetTime;
    @Bind(R.id.tv_light_switch)
    TextView mTvLightSwitch;
    @Bind(R.id.tv_sence)
    TextView mTvSence;
    @Bind(R.id.ll_bg)
    RelativeLayout mLlBg;
    @Bind(R.id.colorPicker)
    ColorPicker mColorPicker;
    @Bind(R.id.rl_rgb)
    RelativeLayout mRlRGB;
    @Bind(R.id.sb_progress)
    SeekBar mSbProgress;
    @Bind(R.id.iv_rgb_light)
    ImageView mIvRgbLight;
    @Bind(R.id.tv_white)
    TextView mTvWhite;
    @Bind(R.id.tv_red)
    TextView mTvRed;
    @Bind(R.id.tv_yellow)
    TextView mTvYellow;
    @Bind(R.id.tv_green)
    TextView mTvGreen;
    @Bind(R.id.tv_greengrass)
    TextView mTvGreengrass;
    @Bind(R.id.tv_blue)
    TextView mTvBlue;
    @Bind(R.id.tv_voilet)
    TextView mTvVoilet;
    @Bind(R.id.tv_music)
    TextView mTvMusic;
    /**
     * Assigned in getLayoutId and used as the binding target and for finishing the screen.
     */
    private DeviceLightHomeTiyanActivity context;
    /**
     * Starts false; switchDevice is the only place it changes.
     */
    private boolean isOn=false;
    /**
     * View id of the chip currently showing its selected icon, or 0 when none is selected.
     */
    private int select_tv_id=0;
    private Handler handler;
    @Override
    protected int getLayoutId() {
        context=this;
        return R.layout.activity_device_light_home_tiyan;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.device_light_rbg);
        // The tag mirrors isOn as a Boolean and is kept in step by switchDevice.
        mTvLightSwitch.setTag(false);
        handler=new Handler();
    }

    @Override
    protected void initEvents() {
        // Listeners are attached here, after initView has bound the fields they use.
        mColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (isOn){
                    mIvRgbLight.setBackgroundColor(color);
                    // A free pick no longer matches any preset, so the selected chip is reset.
                    clearSelect();
                }
            }
        });
        mSbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isOn){
                    // Brightness maps to the preview background's alpha with a floor of 25.
                    // Progress 0 gives 25 and 100 gives 125, while 240 gives 265, which is clamped
                    // to 255 to stay within the 0 to 255 alpha range.
                    int light=progress+25;
                    if (light>255) {
                        light=255;
                    }
                    mIvRgbLight.getBackground().setAlpha(light);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_set_time, R.id.tv_light_switch, R.id.tv_sence,
            R.id.tv_white, R.id.tv_red, R.id.tv_yellow, R.id.tv_green,
            R.id.tv_greengrass, R.id.tv_blue, R.id.tv_voilet})
    public void onViewClicked(View view) {
        // Back finishes the screen, and the right, set-time and scene cases take no action. Each
        // preset updates the color first, then the chip.
        switch (view.getId()) {
            case R.id.tv_back:
                ScreenSwitch.finish(context);
                break;
            case R.id.tv_right:
                break;
            case R.id.tv_set_time:
                break;
            case R.id.tv_light_switch:
                switchDevice();
                break;
            case R.id.tv_sence:
                break;
            case R.id.tv_white:
                // setHolo(false) runs even while the light is off, unlike the color and chip
                // updates that follow.
                mColorPicker.setHolo(false);
                changeColor(0xffffff);
                setCheck(mTvWhite);
                break;
            case R.id.tv_red:
                changeColor(0xff0000);
                setCheck(mTvRed);
                break;
            case R.id.tv_yellow:
                changeColor(0xffff00);
                setCheck(mTvYellow);
                break;
            case R.id.tv_green:
                changeColor(0x00ff00);
                setCheck(mTvGreen);
                break;
            case R.id.tv_greengrass:
                changeColor(0x00ffff);
                setCheck(mTvGreengrass);
                break;
            case R.id.tv_blue:
                changeColor(0x0000ff);
                setCheck(mTvBlue);
                break;
            case R.id.tv_voilet:
                changeColor(0xa020f0);
                setCheck(mTvVoilet);
                break;
        }
    }
    /**
     * Preset values such as 0xff0000 have a zero top byte. They are rebuilt as an opaque color
     * through a hex string before painting the preview, while the picker receives the raw value.
     */
    private void changeColor(int color){
        if (isOn) {
            mColorPicker.setColor(color);
            byte[] bytes= Tools.intToBytes(color);
            // force a fully opaque alpha byte
            bytes[0]= (byte) 0xff;
            // Color.parseColor accepts only #RRGGBB or #AARRGGBB forms and throws
            // IllegalArgumentException otherwise. The hex text must therefore come out as six or
            // eight digits.
            String colorStr="#"+ Tools.bytesToHexString(bytes);
            int colorInt=Color.parseColor(colorStr);
            mIvRgbLight.setBackgroundColor(colorInt);
        }
    }
    private void clearSelect(){
        // With select_tv_id at 0 the switch is skipped, and either way the id ends at 0. Each case
        // puts back that chip's unselected icon.
        if (select_tv_id!=0)
            switch (select_tv_id){
                case R.id.tv_white:
                    mTvWhite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_baisex1, 0, 0);
                    break;
                case R.id.tv_yellow:
                    mTvYellow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_huangsex1, 0, 0);
                    break;
                case R.id.tv_red:
                    mTvRed.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_hongsex2, 0, 0);
                    break;
                case R.id.tv_green:
                    mTvGreen.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_lvsex2, 0, 0);
                    break;
                case R.id.tv_greengrass:
                    mTvGreengrass.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_qingsex, 0, 0);
                    break;
                case R.id.tv_blue:
                    mTvBlue.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_lansex2, 0, 0);
                    break;
                case R.id.tv_voilet:
                    mTvVoilet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_zisex, 0, 0);
                    break;
            }
        select_tv_id=0;
    }
    private void switchDevice(){
        // Turning on repaints the preview with the picker's current color, so a color chosen
        // earlier comes back. Turning off sets it to the white_20_alpha resource color.
        if (!isOn){
            mTvLightSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hd_icon_light_on, 0, 0);
            mTvLightSwitch.setTag(true);
            mIvRgbLight.setBackgroundColor(mColorPicker.getColor());
        }else {
            mTvLightSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hd_icon_light_off, 0, 0);
            mTvLightSwitch.setTag(false);
            mIvRgbLight.setBackgroundColor(getResources().getColor(R.color.white_20_alpha));
        }
        // Flipped last so both branches test the state from before the tap.
        isOn=!isOn;
    }

    /**
     * Example: with the light on, tapping red then blue calls clearSelect, which gives red its
     * unselected icon. Blue then gets its selected icon and select_tv_id becomes tv_blue. While
     * the light is off nothing changes, and select_tv_id keeps its value.
     */
    private void setCheck(TextView tv) {
        if (isOn){
            clearSelect();
            switch (tv.getId()) {
                case R.id.tv_white:
                    mTvWhite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_baisex, 0, 0);
                    break;
                case R.id.tv_yellow:
                    mTvYellow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_huangsex, 0, 0);
                    break;
                case R.id.tv_red:
                    mTvRed.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_hongsex1, 0, 0);
                    break;
                case R.id.tv_green:
                    mTvGreen.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_lvsex1, 0, 0);
                    break;
                case R.id.tv_greengrass:
                    mTvGreengrass.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_qingsex1, 0, 0);
                    break;
                case R.id.tv_blue:
                    mTvBlue.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_lansex1, 0, 0);
                    break;
                case R.id.tv_voilet:
                    mTvVoilet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hd_icon_zisex1, 0, 0);
                    break;
            }
            select_tv_id = tv.getId();
        }
    }
}
