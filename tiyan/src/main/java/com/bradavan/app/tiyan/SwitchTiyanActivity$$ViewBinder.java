/*
 * Binds the switch trial screen's views to the activity's fields and sends clicks from three of
 * them to onViewClicked. bind finds each id in source, fails if it is missing, and casts it into
 * its field. It adds a debouncing listener only to tv_back, iv_switch_status and tv_time. unbind
 * sets every field back to null.
 */
package com.bradavan.app.tiyan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SwitchTiyanActivity$$ViewBinder<T extends SwitchTiyanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_back is both stored and made clickable, and its clicks go to the shared handler.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right and tv_switch_status are stored without listeners, so clicks on them reach no
    // handler here.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_switch_status, "field 'mIvSwitchStatus' and method 'onViewClicked'");
    target.mIvSwitchStatus = finder.castView(view, R.id.iv_switch_status, "field 'mIvSwitchStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_status, "field 'mTvSwitchStatus'");
    target.mTvSwitchStatus = finder.castView(view, R.id.tv_switch_status, "field 'mTvSwitchStatus'");
    // tv_time gets a listener, but the activity's handler takes no action for this id.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners stay on the views after this runs; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mIvSwitchStatus = null;
    target.mTvSwitchStatus = null;
    target.mTvTime = null;
  }
}
