/*
 * Binds the shared recipe layout to LeavenDoughActivity. bind fetches the back label, the title,
 * the row 2 and row 3 containers with their lines, and two ordered lists of nine ingredient and
 * quantity labels. It forwards back and save clicks to onViewClicked(View), and unbind releases
 * all those references.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class LeavenDoughActivity$$ViewBinder<T extends LeavenDoughActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup covers both the mTvBack field and its listener, as the description string names
    // both.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.<TextView>castView(view, R.id.mTvBack, "field 'mTvBack'");
    // The debounced listener ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    // Row and line views are kept uncast because the activity only calls setVisibility on them.
    view = finder.findRequiredView(source, R.id.row2, "field 'row2View'");
    target.row2View = view;
    view = finder.findRequiredView(source, R.id.row3, "field 'row3View'");
    target.row3View = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2View'");
    target.line2View = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3View'");
    target.line3View = view;
    // Save exists only as a click source; the clicked view is passed through so onViewClicked can
    // switch on its id.
    view = finder.findRequiredView(source, R.id.mTvSave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Argument order fixes list order, so position j holds elem_tv_(j+1), the slot the activity
    // fills from leavenDoughElements[j].
    target.elemTvs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.elem_tv_1, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_2, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_3, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_4, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_5, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_6, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_7, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_8, "field 'elemTvs'"),
        finder.<TextView>findRequiredView(source, R.id.elem_tv_9, "field 'elemTvs'"));
    // quantTvs follows the same order, so equal indexes in both lists belong to one ingredient
    // slot.
    target.quantTvs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.quant_tv_1, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_2, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_3, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_4, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_5, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_6, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_7, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_8, "field 'quantTvs'"),
        finder.<TextView>findRequiredView(source, R.id.quant_tv_9, "field 'quantTvs'"));
  }

  /**
   * Unbind clears only the fields bind assigned; the save view was never stored.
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
