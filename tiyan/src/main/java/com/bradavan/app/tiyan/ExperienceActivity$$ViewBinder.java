/*
 * Binds the experience screen's views to the activity's fields and sends clicks from four of them
 * to the activity's one click handler. bind looks up each id in source through the finder and
 * casts the view into the matching field. For the clickable ids it also sets a debouncing listener
 * that passes the clicked view to onViewClicked, which then branches on the view's id. unbind
 * clears the fields, so the activity must not read them after that.
 */
package com.bradavan.app.tiyan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExperienceActivity$$ViewBinder<T extends ExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in source, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap starts the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.bt_tiyan, "field 'mBtTiYan' and method 'onViewClicked'");
    target.mBtTiYan = finder.castView(view, R.id.bt_tiyan, "field 'mBtTiYan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tiyan_one, "field 'mRlTiYanOne'");
    target.mRlTiYanOne = finder.castView(view, R.id.rl_tiyan_one, "field 'mRlTiYanOne'");
    view = finder.findRequiredView(source, R.id.rl_tiyan_two, "field 'mRlTiYanTwo'");
    target.mRlTiYanTwo = finder.castView(view, R.id.rl_tiyan_two, "field 'mRlTiYanTwo'");
    view = finder.findRequiredView(source, R.id.rl_hori, "field 'mRlHori'");
    target.mRlHori = finder.castView(view, R.id.rl_hori, "field 'mRlHori'");
    view = finder.findRequiredView(source, R.id.bt_light, "field 'mBtLight' and method 'onViewClicked'");
    target.mBtLight = finder.castView(view, R.id.bt_light, "field 'mBtLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tiyan_three, "field 'mRlTiYanThree'");
    target.mRlTiYanThree = finder.castView(view, R.id.rl_tiyan_three, "field 'mRlTiYanThree'");
    // bt_switch gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_switch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mBtTiYan = null;
    target.mRlTiYanOne = null;
    target.mRlTiYanTwo = null;
    target.mRlHori = null;
    target.mBtLight = null;
    target.mRlTiYanThree = null;
  }
}
