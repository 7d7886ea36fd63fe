/*
 * Wires MainActivity's views for ButterKnife. bind looks up six required views by resource id in
 * the source, casts each into the matching target field, and gives the three tab text views a
 * click listener that forwards to onViewClicked. unbind clears the same six fields.
 */
package com.bradavan.smartlife.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: the description string names the field, and the method where
    // there is one, for the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.mNvHome, "field 'mNvHome'");
    target.mNvHome = finder.castView(view, R.id.mNvHome, "field 'mNvHome'");
    view = finder.findRequiredView(source, R.id.mTvDevice, "field 'mTvDevice' and method 'onViewClicked'");
    target.mTvDevice = finder.castView(view, R.id.mTvDevice, "field 'mTvDevice'");
    // The debouncing listener drops a tap that arrives before the previous click has been handled.
    // All three tabs share one target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvFind, "field 'mTvFind' and method 'onViewClicked'");
    target.mTvFind = finder.castView(view, R.id.mTvFind, "field 'mTvFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvMine, "field 'mTvMine' and method 'onViewClicked'");
    target.mTvMine = finder.castView(view, R.id.mTvMine, "field 'mTvMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLlMain, "field 'mLlMain'");
    target.mLlMain = finder.castView(view, R.id.mLlMain, "field 'mLlMain'");
    view = finder.findRequiredView(source, R.id.mLlBottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.mLlBottom, "field 'mLlBottom'");
  }

  /**
   * Only the references are dropped; the views keep the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.mNvHome = null;
    target.mTvDevice = null;
    target.mTvFind = null;
    target.mTvMine = null;
    target.mLlMain = null;
    target.mLlBottom = null;
  }
}
