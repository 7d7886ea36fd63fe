/*
 * Connects a FiringSetActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching activity field and stores it there; unbind
 * clears those fields again. The back and save views get click listeners that both forward to the
 * activity's single onViewClicked handler, which tells them apart by view id. The two nine-element
 * lists are filled in id order, so the activity can pair ingredient names and quantities by list
 * position. bind must run before the activity touches any of these fields.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

/**
 * Typed on T so the same binder serves FiringSetActivity or a subclass; it writes the fields
 * directly, so they must stay non-private and reachable from this package.
 */
public class FiringSetActivity$$ViewBinder<T extends FiringSetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each required lookup throws ButterKnife's error,
        // carrying the given description, if the id is absent from source, so a layout missing any
        // of these views fails at bind time rather than later.
        View view;
        view = (View) finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick double tap on back or save reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.mRgBreadWeight, "field 'mRgBreadWeight'");
        target.mRgBreadWeight = finder.castView(view, R.id.mRgBreadWeight, "field 'mRgBreadWeight'");
        view = (View) finder.findRequiredView(source, R.id.mRgColor, "field 'mRgColor'");
        target.mRgColor = finder.castView(view, R.id.mRgColor, "field 'mRgColor'");
        view = (View) finder.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.mTvSave, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mRgWeight1, "field 'mRgWeight1'");
        target.mRgWeight1 = finder.castView(view, R.id.mRgWeight1, "field 'mRgWeight1'");
        view = (View) finder.findRequiredView(source, R.id.mRgWeight2, "field 'mRgWeight2'");
        target.mRgWeight2 = finder.castView(view, R.id.mRgWeight2, "field 'mRgWeight2'");
        view = (View) finder.findRequiredView(source, R.id.mRgWeight3, "field 'mRgWeight3'");
        target.mRgWeight3 = finder.castView(view, R.id.mRgWeight3, "field 'mRgWeight3'");
        view = (View) finder.findRequiredView(source, R.id.mRbColor1, "field 'mRbColor1'");
        target.mRbColor1 = finder.castView(view, R.id.mRbColor1, "field 'mRbColor1'");
        view = (View) finder.findRequiredView(source, R.id.mRbColor2, "field 'mRbColor2'");
        target.mRbColor2 = finder.castView(view, R.id.mRbColor2, "field 'mRbColor2'");
        view = (View) finder.findRequiredView(source, R.id.mRbColor3, "field 'mRbColor3'");
        target.mRbColor3 = finder.castView(view, R.id.mRbColor3, "field 'mRbColor3'");
        // These four are stored as plain View with no cast, because the activity only toggles
        // their visibility.
        target.row2View = (View) finder.findRequiredView(source, R.id.row2, "field 'row2View'");
        target.row3View = (View) finder.findRequiredView(source, R.id.row3, "field 'row3View'");
        target.line2View = (View) finder.findRequiredView(source, R.id.line2, "field 'line2View'");
        target.line3View = (View) finder.findRequiredView(source, R.id.line3, "field 'line3View'");
        view = (View) finder.findRequiredView(source, R.id.tv_weight, "field 'weightTv'");
        target.weightTv = finder.castView(view, R.id.tv_weight, "field 'weightTv'");
        // Entry i of this list is the text view for elem_tv_(i+1), and quantTvs follows the same
        // order; loadRecipe relies on this to pair each ingredient name with quantTvs entry i.
        target.elemTvs = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.elem_tv_1, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_2, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_3, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_4, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_5, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_6, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_7, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_8, "field 'elemTvs'")
                , finder.<TextView>findRequiredView(source, R.id.elem_tv_9, "field 'elemTvs'")
        );
        target.quantTvs = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.quant_tv_1, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_2, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_3, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_4, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_5, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_6, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_7, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_8, "field 'quantTvs'")
                , finder.<TextView>findRequiredView(source, R.id.quant_tv_9, "field 'quantTvs'")
        );
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the references to the layout's views. After this call
        // any use of these fields in the activity meets null, so unbind must follow the activity's
        // last view access.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mRgBreadWeight = null;
        target.mRgColor = null;
        target.mTvSave = null;
        target.mRgWeight1 = null;
        target.mRgWeight2 = null;
        target.mRgWeight3 = null;
        target.mRbColor1 = null;
        target.mRbColor2 = null;
        target.mRbColor3 = null;
        target.row2View = null;
        target.row3View = null;
        target.line2View = null;
        target.line3View = null;
        target.weightTv = null;
        target.elemTvs = null;
        target.quantTvs = null;
    }
}
