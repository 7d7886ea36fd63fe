/*
 * Connects the views of a CakeSetActivity's layout to its fields and its click handler, and clears
 * those fields again. bind looks up each id in source through finder, casts it to the field's type
 * and assigns it to target. mTvBack and mTvSave both send clicks through a
 * DebouncingOnClickListener to target.onViewClicked, which tells them apart by view id. The nine
 * elem and nine quant text views are gathered into two ordered lists. unbind nulls each of the
 * twelve fields that bind sets, so the fields can't be used after it.
 */
package com.bradavan.smartlife.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class CakeSetActivity$$ViewBinder<T extends CakeSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error about a missing view
    // reports both uses. findRequiredView fails here, not later, when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // A debouncing listener drops clicks that follow another too closely, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mRbColor1, "field 'mRbColor1'");
    target.mRbColor1 = finder.castView(view, R.id.mRbColor1, "field 'mRbColor1'");
    view = finder.findRequiredView(source, R.id.mRbColor2, "field 'mRbColor2'");
    target.mRbColor2 = finder.castView(view, R.id.mRbColor2, "field 'mRbColor2'");
    view = finder.findRequiredView(source, R.id.mRbColor3, "field 'mRbColor3'");
    target.mRbColor3 = finder.castView(view, R.id.mRbColor3, "field 'mRbColor3'");
    view = finder.findRequiredView(source, R.id.mRgColor, "field 'mRgColor'");
    target.mRgColor = finder.castView(view, R.id.mRgColor, "field 'mRgColor'");
    // The row and line views stay plain View: the activity only changes their visibility, so no
    // cast is needed.
    view = finder.findRequiredView(source, R.id.row2, "field 'row2View'");
    target.row2View = view;
    view = finder.findRequiredView(source, R.id.row3, "field 'row3View'");
    target.row3View = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2View'");
    target.line2View = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3View'");
    target.line3View = view;
    // mTvSave has no field, so only its listener is attached and nothing is stored on target.
    view = finder.findRequiredView(source, R.id.mTvSave, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listOf keeps argument order, so elemTvs.get(0) is elem_tv_1 and get(8) is elem_tv_9. The
    // activity pairs index i with cakeElements[i], so the ids must stay in this order.
    target.elemTvs = ButterKnife.Finder.listOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_1, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_2, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_3, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_4, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_5, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_6, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_7, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_8, "field 'elemTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.elem_tv_9, "field 'elemTvs'"));
    // Same ordering rule: quantTvs.get(i) is quant_tv_(i+1) and is filled from cakeQuants[i].
    target.quantTvs = ButterKnife.Finder.listOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_1, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_2, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_3, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_4, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_5, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_6, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_7, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_8, "field 'quantTvs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.quant_tv_9, "field 'quantTvs'"));
  }

  @Override
  public void unbind(T target) {
    // After unbind, elemTvs and quantTvs are null, so any loop over them would throw. Listeners
    // already set on the views are not removed here.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mRbColor1 = null;
    target.mRbColor2 = null;
    target.mRbColor3 = null;
    target.mRgColor = null;
    target.row2View = null;
    target.row3View = null;
    target.line2View = null;
    target.line3View = null;
    target.elemTvs = null;
    target.quantTvs = null;
  }
}
