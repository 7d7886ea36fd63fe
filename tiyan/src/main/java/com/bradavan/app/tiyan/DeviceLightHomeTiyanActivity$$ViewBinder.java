/*
 * Wires the light screen's twenty views into the activity's fields and sends taps from twelve of
 * them to onViewClicked. The title, two backgrounds, color picker, RGB container, seek bar,
 * preview image and music label are bound without a click handler. bind must run on a view tree
 * that already holds every id. unbind nulls the same twenty fields so the activity drops its view
 * references.
 */
package com.bradavan.app.tiyan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.lib.holocolorpicker.ColorPicker;

public class DeviceLightHomeTiyanActivity$$ViewBinder<T extends DeviceLightHomeTiyanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it. Each listener calls the activity's
   * single dispatch method, which tells the sources apart by view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, with its description string in the message, if the id is missing. Layout
    // edits that drop or rename an id therefore break binding here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // view is reassigned for each id, so a listener must be set right after its lookup and before
    // the next findRequiredView. Moving one down would attach it to the wrong view.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // rapid repeat taps do not queue extra onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bg_2, "field 'mLlBg2'");
    // castView casts to the declared field type, so the layout element must match it. Here ll_bg_2
    // must be a RelativeLayout, as this activity declares the field.
    target.mLlBg2 = finder.castView(view, R.id.ll_bg_2, "field 'mLlBg2'");
    view = finder.findRequiredView(source, R.id.tv_set_time, "field 'mTvSetTime' and method 'onViewClicked'");
    target.mTvSetTime = finder.castView(view, R.id.tv_set_time, "field 'mTvSetTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_light_switch, "field 'mTvLightSwitch' and method 'onViewClicked'");
    target.mTvLightSwitch = finder.castView(view, R.id.tv_light_switch, "field 'mTvLightSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sence, "field 'mTvSence' and method 'onViewClicked'");
    target.mTvSence = finder.castView(view, R.id.tv_sence, "field 'mTvSence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.colorPicker, "field 'mColorPicker'");
    target.mColorPicker = finder.castView(view, R.id.colorPicker, "field 'mColorPicker'");
    view = finder.findRequiredView(source, R.id.rl_rgb, "field 'mRlRGB'");
    target.mRlRGB = finder.castView(view, R.id.rl_rgb, "field 'mRlRGB'");
    // The seek bar and color picker get no listener here; the activity attaches their change
    // listeners itself in initEvents.
    view = finder.findRequiredView(source, R.id.sb_progress, "field 'mSbProgress'");
    target.mSbProgress = finder.castView(view, R.id.sb_progress, "field 'mSbProgress'");
    view = finder.findRequiredView(source, R.id.iv_rgb_light, "field 'mIvRgbLight'");
    target.mIvRgbLight = finder.castView(view, R.id.iv_rgb_light, "field 'mIvRgbLight'");
    view = finder.findRequiredView(source, R.id.tv_white, "field 'mTvWhite' and method 'onViewClicked'");
    target.mTvWhite = finder.castView(view, R.id.tv_white, "field 'mTvWhite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red, "field 'mTvRed' and method 'onViewClicked'");
    target.mTvRed = finder.castView(view, R.id.tv_red, "field 'mTvRed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yellow, "field 'mTvYellow' and method 'onViewClicked'");
    target.mTvYellow = finder.castView(view, R.id.tv_yellow, "field 'mTvYellow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_green, "field 'mTvGreen' and method 'onViewClicked'");
    target.mTvGreen = finder.castView(view, R.id.tv_green, "field 'mTvGreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_greengrass, "field 'mTvGreengrass' and method 'onViewClicked'");
    target.mTvGreengrass = finder.castView(view, R.id.tv_greengrass, "field 'mTvGreengrass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'onViewClicked'");
    target.mTvBlue = finder.castView(view, R.id.tv_blue, "field 'mTvBlue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voilet, "field 'mTvVoilet' and method 'onViewClicked'");
    target.mTvVoilet = finder.castView(view, R.id.tv_voilet, "field 'mTvVoilet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tv_music is bound without click forwarding, so onViewClicked never receives taps from it.
    view = finder.findRequiredView(source, R.id.tv_music, "field 'mTvMusic'");
    target.mTvMusic = finder.castView(view, R.id.tv_music, "field 'mTvMusic'");
  }

  /**
   * Nulls exactly the fields that bind set. After this, code that dereferences any of them would
   * throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mLlBg2 = null;
    target.mTvSetTime = null;
    target.mTvLightSwitch = null;
    target.mTvSence = null;
    target.mLlBg = null;
    target.mColorPicker = null;
    target.mRlRGB = null;
    target.mSbProgress = null;
    target.mIvRgbLight = null;
    target.mTvWhite = null;
    target.mTvRed = null;
    target.mTvYellow = null;
    target.mTvGreen = null;
    target.mTvGreengrass = null;
    target.mTvBlue = null;
    target.mTvVoilet = null;
    target.mTvMusic = null;
  }
}
