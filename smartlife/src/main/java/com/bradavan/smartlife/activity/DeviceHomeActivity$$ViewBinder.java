/*
 * Wires a DeviceHomeActivity's view fields to the views of its layout and routes clicks back into
 * it. bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on the target. For the back, right, set-time, switch and down views it also installs a
 * listener that forwards to onViewClicked. unbind clears the same eleven fields, so it belongs
 * after bind and before the target's views are released.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class DeviceHomeActivity$$ViewBinder<T extends DeviceHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: the finder fails with the quoted description text if an id is
   * missing, so a layout lacking one of these eleven ids stops binding at that view and leaves the
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // The debouncing listener drops a click that arrives too quickly after another one, so rapid
    // taps reach onViewClicked once; the activity tells these five views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = finder.castView(view, R.id.mTvRight, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, countdown text, socket image, both backgrounds and the status text are display
    // only and get no listener.
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvSetTime, "field 'mTvSetTime' and method 'onViewClicked'");
    target.mTvSetTime = finder.castView(view, R.id.mTvSetTime, "field 'mTvSetTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSwitch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = finder.castView(view, R.id.mTvSwitch, "field 'mTvSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvDown, "field 'mTvDown' and method 'onViewClicked'");
    target.mTvDown = finder.castView(view, R.id.mTvDown, "field 'mTvDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvDownTime, "field 'mTvDownTime'");
    target.mTvDownTime = finder.castView(view, R.id.mTvDownTime, "field 'mTvDownTime'");
    view = finder.findRequiredView(source, R.id.mIvChaZuo, "field 'mIvChaZuo'");
    target.mIvChaZuo = finder.castView(view, R.id.mIvChaZuo, "field 'mIvChaZuo'");
    view = finder.findRequiredView(source, R.id.mLlBg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.mLlBg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.mLlBg2, "field 'mLlBg2'");
    target.mLlBg2 = finder.castView(view, R.id.mLlBg2, "field 'mLlBg2'");
    view = finder.findRequiredView(source, R.id.mTvDeviceSwitch, "field 'mTvDeviceSwitch'");
    target.mTvDeviceSwitch = finder.castView(view, R.id.mTvDeviceSwitch, "field 'mTvDeviceSwitch'");
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvSetTime = null;
    target.mTvSwitch = null;
    target.mTvDown = null;
    target.mTvDownTime = null;
    target.mIvChaZuo = null;
    target.mLlBg = null;
    target.mLlBg2 = null;
    target.mTvDeviceSwitch = null;
  }
}
