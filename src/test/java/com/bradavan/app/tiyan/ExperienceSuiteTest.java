/*
 * Drives the experience suite's demo screens under Robolectric. Each test starts an activity with
 * TestSupport.start, clicks views by id, and checks the resulting drawables, colours, margins and
 * dialogs. The helpers resId, topIcon and color reduce a view's drawable to a comparable value:
 * the resource it came from, or its solid colour. tearDown calls TestSupport.destroyAll after each
 * test.
 */
package com.bradavan.app.tiyan;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bradavan.lib.holocolorpicker.ColorPicker;
import com.bradavan.lib.tools.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.bradavan.smartlife.TestSupport.click;
import static com.bradavan.smartlife.TestSupport.destroyAll;
import static com.bradavan.smartlife.TestSupport.start;
import static com.bradavan.smartlife.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The experience suite's four screens, from ExperienceActivity, through the activities and their
 * ViewBinders.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceSuiteTest {

    @After
    public void tearDown() {
        destroyAll();
    }

    /**
     * Robolectric records which resource a drawable was created from, and comparing that id is how
     * these tests tell which image a view shows.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon these
     * buttons draw above their text.
     */
    private static int topIcon(TextView view) {
        return resId(view.getCompoundDrawables()[1]);
    }

    /**
     * The cast needs a plain colour background; every view passed here has one.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void experienceLaysOutCardsAndOpensEachDemo() {
        ExperienceActivity activity = start(ExperienceActivity.class);
        assertEquals(activity.getString(R.string.experience_suit),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View one = activity.findViewById(R.id.rl_tiyan_one);
        // The first card is expected to be centred: its left margin is half the width left over
        // beside it. For example, a 480 px screen and a 400 px card give 40, the second card's
        // left margin 20 and the third card's right margin 40.
        int margins = (Tools.getWidth(activity) - one.getMeasuredWidth()) / 2;
        assertEquals(margins, ((RelativeLayout.LayoutParams) one.getLayoutParams()).leftMargin);
        assertEquals(margins / 2, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.rl_tiyan_two).getLayoutParams()).leftMargin);
        assertEquals(margins, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.rl_tiyan_three).getLayoutParams()).rightMargin);

        // All three buttons are clicked on the same ExperienceActivity, each followed by startNext
        // with the screen it should open. tv_back must finish the activity.
        click(activity, R.id.bt_tiyan);
        startNext(activity, DeviceHomeTiyanActivity.class);
        click(activity, R.id.bt_light);
        startNext(activity, DeviceLightHomeTiyanActivity.class);
        click(activity, R.id.bt_switch);
        startNext(activity, SwitchTiyanActivity.class);
        click(activity, R.id.tv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void socketDemoSwitchesLookAndShowsCountdownWheels() {
        DeviceHomeTiyanActivity activity = start(DeviceHomeTiyanActivity.class);
        // The first tap turns the socket on: the variant-2 icon and image and both backgrounds
        // green. The second tap restores the variant-1 drawables and the #454E69 backgrounds.
        click(activity, R.id.tv_switch);
        assertEquals(R.drawable.hd_icon_kaiguan2, topIcon((TextView) activity.findViewById(R.id.tv_switch)));
        assertEquals(R.drawable.hd_img_chahuo2, resId(activity.findViewById(R.id.iv_chazuo).getBackground()));
        assertEquals(Color.parseColor("#1ec46d"), color(activity.findViewById(R.id.ll_bg)));
        assertEquals(Color.parseColor("#1ec46d"), color(activity.findViewById(R.id.ll_bg_2)));
        click(activity, R.id.tv_switch);
        assertEquals(R.drawable.hd_icon_kaiguan1, topIcon((TextView) activity.findViewById(R.id.tv_switch)));
        assertEquals(R.drawable.hd_img_chahuo1, resId(activity.findViewById(R.id.iv_chazuo).getBackground()));
        assertEquals(Color.parseColor("#454E69"), color(activity.findViewById(R.id.ll_bg)));
        assertEquals(Color.parseColor("#454E69"), color(activity.findViewById(R.id.ll_bg_2)));

        click(activity, R.id.tv_down);
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, here the countdown
        // picker opened by tv_down.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WheelPicker hours = (WheelPicker) dialog.findViewById(R.id.wp_hour);
        WheelPicker minutes = (WheelPicker) dialog.findViewById(R.id.wp_minute);
        // Hour position 23 must stay selected, and save must close the dialog.
        hours.setSelectedItemPosition(23);
        minutes.setSelectedItemPosition(59);
        assertEquals(23, hours.getCurrentItemPosition());
        dialog.findViewById(R.id.bt_save).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * What an opaque colour's drawable reports after setAlpha(alpha).
     */
    private static int alpha(int alpha) {
        // Blue is opaque, so the reported alpha comes from setAlpha alone. Comparing against what
        // ColorDrawable itself reports keeps the test free of assumptions about how it stores
        // alpha.
        ColorDrawable drawable = new ColorDrawable(Color.BLUE);
        drawable.setAlpha(alpha);
        return drawable.getAlpha();
    }

    @Test
    public void lightDemoChangesPreviewOnlyWhileOn() {
        DeviceLightHomeTiyanActivity activity = start(DeviceLightHomeTiyanActivity.class);
        TextView lightSwitch = (TextView) activity.findViewById(R.id.tv_light_switch);
        View preview = activity.findViewById(R.id.iv_rgb_light);
        ColorPicker picker = (ColorPicker) activity.findViewById(R.id.colorPicker);

        // off: presets neither recolour nor highlight
        click(activity, R.id.tv_red);
        assertEquals(activity.getResources().getColor(R.color.white_20_alpha), color(preview));

        // Switching on shows the on icon and sets the preview to the picker's current colour.
        click(activity, R.id.tv_light_switch);
        assertEquals(R.mipmap.hd_icon_light_on, topIcon(lightSwitch));
        assertEquals(picker.getColor(), color(preview));

        // Presets are exclusive: choosing blue gives blue its variant-1 icon and returns red to
        // its variant-2 icon.
        click(activity, R.id.tv_red);
        assertEquals(0xffff0000, color(preview));
        assertEquals(R.drawable.hd_icon_hongsex1, topIcon((TextView) activity.findViewById(R.id.tv_red)));
        click(activity, R.id.tv_blue);
        assertEquals(0xff0000ff, color(preview));
        assertEquals(R.drawable.hd_icon_lansex1, topIcon((TextView) activity.findViewById(R.id.tv_blue)));
        assertEquals(R.drawable.hd_icon_hongsex2, topIcon((TextView) activity.findViewById(R.id.tv_red)));

        // brightness: alpha = progress + 25, at most 255
        ((SeekBar) activity.findViewById(R.id.sb_progress)).setProgress(100);
        // Progress 100 gives alpha 100 + 25 = 125. Progress 240 gives 265, which is capped at 255.
        assertEquals(alpha(125), preview.getBackground().getAlpha());
        ((SeekBar) activity.findViewById(R.id.sb_progress)).setProgress(240);
        assertEquals(alpha(255), preview.getBackground().getAlpha());

        // A colour picked on the wheel goes to the preview and clears the preset highlight, so
        // blue returns to its variant-2 icon.
        picker.setColor(0xff00ff00);
        assertEquals(picker.getColor(), color(preview));
        assertEquals(R.drawable.hd_icon_lansex2, topIcon((TextView) activity.findViewById(R.id.tv_blue)));

        // Once off, the preview returns to white_20_alpha, and later picker changes leave it
        // there.
        click(activity, R.id.tv_light_switch);
        assertEquals(R.mipmap.hd_icon_light_off, topIcon(lightSwitch));
        assertEquals(activity.getResources().getColor(R.color.white_20_alpha), color(preview));
        picker.setColor(0xffff0000);
        assertEquals(activity.getResources().getColor(R.color.white_20_alpha), color(preview));
    }

    @Test
    public void switchDemoFlipsImageAndBackCloses() {
        // The image starts off. Each tap toggles it between the on and off drawables, and tv_back
        // finishes the screen.
        SwitchTiyanActivity activity = start(SwitchTiyanActivity.class);
        View image = activity.findViewById(R.id.iv_switch_status);
        click(activity, R.id.iv_switch_status);
        assertEquals(R.drawable.deviceturn_button_turn_on, resId(image.getBackground()));
        click(activity, R.id.iv_switch_status);
        assertEquals(R.drawable.deviceturn_button_turn_off, resId(image.getBackground()));
        click(activity, R.id.tv_back);
        assertTrue(activity.isFinishing());
    }
}
