package com.bradavan.app.tiyan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds SwitchTiyanActivity's fields and clicks. Every view is looked up as required, so a layout
 * missing one of these ids makes bind fail.
 */
public class SwitchTiyanActivity$$ViewBinder<T extends SwitchTiyanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755536, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, 2131755536, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvRight, mTvTitle and mTvSwitchStatus get fields but no click listener.
    view = finder.findRequiredView(source, 2131755537, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, 2131755537, "field 'mTvRight'");
    view = finder.findRequiredView(source, 2131755436, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755436, "field 'mTvTitle'");
    // The status image, back text and tv_time all route to the same onViewClicked, which branches
    // on the view id.
    view = finder.findRequiredView(source, 2131755407, "field 'mIvSwitchStatus' and method 'onViewClicked'");
    target.mIvSwitchStatus = finder.castView(view, 2131755407, "field 'mIvSwitchStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755408, "field 'mTvSwitchStatus'");
    target.mTvSwitchStatus = finder.castView(view, 2131755408, "field 'mTvSwitchStatus'");
    view = finder.findRequiredView(source, 2131755194, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = finder.castView(view, 2131755194, "field 'mTvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This clears the view fields only; the click listeners set in bind stay on the views.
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
