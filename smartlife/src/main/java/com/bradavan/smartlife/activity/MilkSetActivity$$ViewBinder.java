/*
 * Wires MilkSetActivity's views for ButterKnife. bind fetches each required view by id from the
 * source, stores it in the target field, and gives the back and save text views a debouncing
 * listener that calls onViewClicked. The element and quantity labels are gathered into two
 * nine-item lists, and unbind nulls every field that bind set.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class MilkSetActivity$$ViewBinder<T extends MilkSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back and save both route to the single onViewClicked, which separates them by view id.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mSbTime, "field 'mSbTime'");
    target.mSbTime = finder.castView(view, R.id.mSbTime, "field 'mSbTime'");
    view = finder.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.mTvSave, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    // Rows and divider lines are stored as plain View without a cast, because the activity only
    // changes their visibility.
    view = finder.findRequiredView(source, R.id.row2, "field 'row2View'");
    target.row2View = view;
    view = finder.findRequiredView(source, R.id.row3, "field 'row3View'");
    target.row3View = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2View'");
    target.line2View = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3View'");
    target.line3View = view;
    // listOf keeps argument order, so elemTvs.get(0) is elem_tv_1 and get(8) is elem_tv_9.
    // initView relies on this order to pair each label with the string array entry at the same
    // index. All nine ids are required.
    target.elemTvs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.elem_tv_1, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_2, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_3, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_4, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_5, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_6, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_7, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_8, "field 'elemTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.elem_tv_9, "field 'elemTvs'")
    );
    // The same ordering holds for quantTvs: quant_tv_n lands at index n-1, which matches the
    // yogurtQuants index used in initView.
    target.quantTvs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.quant_tv_1, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_2, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_3, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_4, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_5, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_6, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_7, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_8, "field 'quantTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quant_tv_9, "field 'quantTvs'")
    );
  }

  /**
   * Clears all eleven fields, including both lists. The views themselves keep the click listeners
   * set in bind.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mSbTime = null;
    target.mTvSave = null;
    target.mTvTime = null;
    target.row2View = null;
    target.row3View = null;
    target.line2View = null;
    target.line3View = null;
    target.elemTvs = null;
    target.quantTvs = null;
  }
}
