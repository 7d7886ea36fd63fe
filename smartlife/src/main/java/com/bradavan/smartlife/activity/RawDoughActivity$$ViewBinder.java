/*
 * Connects RawDoughActivity's annotated fields to the views of its layout and routes the back and
 * save clicks to its onViewClicked. bind looks each id up in the source with findRequiredView,
 * casts it when the field is narrower than View, and attaches debounced click listeners. unbind
 * later clears the same fields. The activity's fields stay null until bind has run, so nothing may
 * read them before ButterKnife.bind is called in initView.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class RawDoughActivity$$ViewBinder<T extends RawDoughActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message that findRequiredView throws when the id
    // is absent from the layout, so a missing view stops binding at this line.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // A debouncing listener drops further clicks until the main thread has run its re-enable step,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.row2, "field 'row2View'");
    target.row2View = view;
    view = finder.findRequiredView(source, R.id.row3, "field 'row3View'");
    target.row3View = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2View'");
    target.line2View = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3View'");
    target.line3View = view;
    // The save view has no field; it is looked up only to hang the click listener on it.
    view = finder.findRequiredView(source, R.id.mTvSave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listOf keeps argument order, so elemTvs.get(0) is elem_tv_1 and get(8) is elem_tv_9; the
    // activity pairs these positions with the entries of its string array.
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
    // The same ordering holds for quantTvs, so each quantity view lines up by index with the
    // ingredient view above.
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
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitle = null;
    target.row2View = null;
    target.row3View = null;
    target.line2View = null;
    target.line3View = null;
    target.elemTvs = null;
    target.quantTvs = null;
  }
}
