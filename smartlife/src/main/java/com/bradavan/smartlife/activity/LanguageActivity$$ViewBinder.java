/*
 * Binds LanguageActivity's back label, title and two language options. Clicks from all four
 * clickable views (back, English, Chinese and the save button) go into the single
 * onViewClicked(View), which tells them apart by id. unbind nulls the four stored fields.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;
import com.bradavan.smartlife.view.SelectTextView;

public class LanguageActivity$$ViewBinder<T extends LanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // DebouncingOnClickListener drops a click arriving right after another, so a quick double tap
    // is not delivered twice.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.<TextView>castView(view, R.id.mTvBack, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    // The language options are cast to the app's SelectTextView, so the layout must declare that
    // type at these ids or castView fails.
    view = finder.findRequiredView(source, R.id.mTvEn, "field 'mTvEn' and method 'onViewClicked'");
    target.mTvEn = finder.<SelectTextView>castView(view, R.id.mTvEn, "field 'mTvEn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvCh, "field 'mTvCh' and method 'onViewClicked'");
    target.mTvCh = finder.<SelectTextView>castView(view, R.id.mTvCh, "field 'mTvCh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // mBtSave gets only a listener and no field, so unbind has nothing of its to clear.
    view = finder.findRequiredView(source, R.id.mBtSave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvEn = null;
    target.mTvCh = null;
  }
}
