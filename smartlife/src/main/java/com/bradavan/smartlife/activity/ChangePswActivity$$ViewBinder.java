/*
 * Connects the ten views of a ChangePswActivity's layout to its fields and clears them on unbind.
 * Five of them, mTvBack, mBtChangePsw, mIvOld, mIvNew and mIvNewC, also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which tells them apart by view
 * id. mTvRight, mTvTitle and the three password fields are only bound. Each lookup fails with its
 * description if the id is missing from source, so a layout that drops a view breaks at bind, not
 * at a later click.
 */
package com.bradavan.smartlife.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class ChangePswActivity$$ViewBinder<T extends ChangePswActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // The listener goes on the view just looked up, which is mTvBack's view, before the variable
    // is reused for the next id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvRight, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.mTvRight, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mEtOldPsw, "field 'mEtOldPsw'");
    target.mEtOldPsw = finder.castView(view, R.id.mEtOldPsw, "field 'mEtOldPsw'");
    view = finder.findRequiredView(source, R.id.mEtNewPsw, "field 'mEtNewPsw'");
    target.mEtNewPsw = finder.castView(view, R.id.mEtNewPsw, "field 'mEtNewPsw'");
    view = finder.findRequiredView(source, R.id.mEtCNewPsw, "field 'mEtCNewPsw'");
    target.mEtCNewPsw = finder.castView(view, R.id.mEtCNewPsw, "field 'mEtCNewPsw'");
    view = finder.findRequiredView(source, R.id.mBtChangePsw, "field 'mBtChangePsw' and method 'onViewClicked'");
    target.mBtChangePsw = finder.castView(view, R.id.mBtChangePsw, "field 'mBtChangePsw'");
    // Debouncing keeps a fast double tap on the change button from starting two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three clear icons share the same handler as the buttons; onViewClicked chooses which
    // field to empty by id.
    view = finder.findRequiredView(source, R.id.mIvOld, "field 'mIvOld' and method 'onViewClicked'");
    target.mIvOld = finder.castView(view, R.id.mIvOld, "field 'mIvOld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvNew, "field 'mIvNew' and method 'onViewClicked'");
    target.mIvNew = finder.castView(view, R.id.mIvNew, "field 'mIvNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvNewC, "field 'mIvNewC' and method 'onViewClicked'");
    target.mIvNewC = finder.castView(view, R.id.mIvNewC, "field 'mIvNewC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All ten fields are nulled. The click listeners stay on the views themselves.
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mEtOldPsw = null;
    target.mEtNewPsw = null;
    target.mEtCNewPsw = null;
    target.mBtChangePsw = null;
    target.mIvOld = null;
    target.mIvNew = null;
    target.mIvNewC = null;
  }
}
