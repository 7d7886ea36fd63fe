/*
 * Wires HelpActivity's views: bind finds the back label, title and web view in the source and
 * casts them into the target's fields. Back-label clicks go to onViewClicked, and unbind nulls the
 * three fields so the activity stops referencing the views.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field and method names if this id is missing from the
    // layout, so a layout mismatch fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.<TextView>castView(view, R.id.mTvBack, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.<WebView>castView(view, R.id.mWebView, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mWebView = null;
  }
}
