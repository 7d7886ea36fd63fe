/*
 * Connects RegisterActivity's annotated fields to the views of its layout and routes clicks on
 * back, get-code, register, agreement and delete-password to the single onViewClicked method,
 * which tells them apart by view id. bind must finish before the activity touches any of these
 * fields, and unbind nulls the same thirteen fields when the activity is destroyed.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, with the quoted description in its message, if the id is
    // missing from the layout, so the layout must contain every view bound here.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // All five click listeners share onViewClicked and are debounced, so a repeated tap before the
    // main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvRight, mTvTitle and the two edit fields are bound as fields only; they get no click
    // listener here.
    view = finder.findRequiredView(source, R.id.mTvRight, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.mTvRight, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mEtCode, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.mEtCode, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.mTvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.mTvGetCode, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEtPassword, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.mEtPassword, "field 'mEtPassword'");
    // mBtRegister both fills a field, which the activity uses to toggle its enabled state, and
    // sends its click to onViewClicked.
    view = finder.findRequiredView(source, R.id.mBtRegister, "field 'mBtRegister' and method 'onViewClicked'");
    target.mBtRegister = finder.castView(view, R.id.mBtRegister, "field 'mBtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvAgreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = finder.castView(view, R.id.mTvAgreement, "field 'mTvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvDeletePsw, "field 'mIvDeletePsw' and method 'onViewClicked'");
    target.mIvDeletePsw = finder.castView(view, R.id.mIvDeletePsw, "field 'mIvDeletePsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two rows are bound so the activity can switch the code row between visible and gone.
    view = finder.findRequiredView(source, R.id.mRlCode, "field 'mRlCode'");
    target.mRlCode = finder.castView(view, R.id.mRlCode, "field 'mRlCode'");
    view = finder.findRequiredView(source, R.id.mRlPsw, "field 'mRlPsw'");
    target.mRlPsw = finder.castView(view, R.id.mRlPsw, "field 'mRlPsw'");
    view = finder.findRequiredView(source, R.id.mTvAccountTip, "field 'mTvAccountTip'");
    target.mTvAccountTip = finder.castView(view, R.id.mTvAccountTip, "field 'mTvAccountTip'");
    view = finder.findRequiredView(source, R.id.mTvAccount, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.mTvAccount, "field 'mTvAccount'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; listeners set in bind are
   * left on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPassword = null;
    target.mBtRegister = null;
    target.mTvAgreement = null;
    target.mIvDeletePsw = null;
    target.mRlCode = null;
    target.mRlPsw = null;
    target.mTvAccountTip = null;
    target.mTvAccount = null;
  }
}
