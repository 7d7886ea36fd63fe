/*
 * Copies the activity's views into its annotated fields once its layout is in place, so later code
 * can use them directly. bind looks up each of eight ids in source and casts the view to its
 * field's type. For the back, switch and down controls it also attaches a click listener that
 * forwards to the activity's onViewClicked. unbind nulls the same eight fields so the activity
 * stops holding its views.
 */
package com.bradavan.app.tiyan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeviceHomeTiyanActivity$$ViewBinder<T extends DeviceHomeTiyanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the description string in its message, when the id is absent
    // from the inflated layout. Every id listed here must therefore exist in that view tree.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // The listener is attached before view is reused for the next lookup. A debouncing listener
    // drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_set_time, "field 'mTvSetTime'");
    target.mTvSetTime = finder.castView(view, R.id.tv_set_time, "field 'mTvSetTime'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = finder.castView(view, R.id.tv_switch, "field 'mTvSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown' and method 'onViewClicked'");
    target.mTvDown = finder.castView(view, R.id.tv_down, "field 'mTvDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chazuo, "field 'mIvChaZuo'");
    target.mIvChaZuo = finder.castView(view, R.id.iv_chazuo, "field 'mIvChaZuo'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.ll_bg_2, "field 'mLlBg2'");
    target.mLlBg2 = finder.castView(view, R.id.ll_bg_2, "field 'mLlBg2'");
  }

  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvSetTime = null;
    target.mTvSwitch = null;
    target.mTvDown = null;
    target.mIvChaZuo = null;
    target.mLlBg = null;
    target.mLlBg2 = null;
  }
}
