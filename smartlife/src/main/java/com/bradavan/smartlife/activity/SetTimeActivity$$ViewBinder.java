/*
 * Connects SetTimeActivity's annotated view fields to the views of its inflated layout, and wires
 * four of those views to its shared click handler. bind looks up each view by id, casts it to the
 * field's type and stores it on the target. unbind clears the same fifteen fields so the activity
 * no longer holds those views. bind must run before the activity reads any of these fields.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bradavan.smartlife.R;

public class SetTimeActivity$$ViewBinder<T extends SetTimeActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id makes ButterKnife throw with the quoted
   * description instead of leaving the field null. castView reports a view of the wrong type the
   * same way.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = (TextView) finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // The back, save, on and off views all forward to the same onViewClicked, which switches on
    // the view id. The debouncing listener drops further clicks until the previous one is
    // released, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = (TextView) finder.castView(view, R.id.mTvRight, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and time display get no listener; the activity only writes their text.
    view = (View) finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.mTvOn, "field 'mTvOn' and method 'onViewClicked'");
    target.mTvOn = (TextView) finder.castView(view, R.id.mTvOn, "field 'mTvOn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mTvOff, "field 'mTvOff' and method 'onViewClicked'");
    target.mTvOff = (TextView) finder.castView(view, R.id.mTvOff, "field 'mTvOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    // The field is named mWPHour while the layout id is mWpHour. The description strings use the
    // field name, so an error points at the Java field.
    view = (View) finder.findRequiredView(source, R.id.mWpHour, "field 'mWPHour'");
    target.mWPHour = (WheelPicker) finder.castView(view, R.id.mWpHour, "field 'mWPHour'");
    view = (View) finder.findRequiredView(source, R.id.mWpMinute, "field 'mWPMinute'");
    target.mWPMinute = (WheelPicker) finder.castView(view, R.id.mWpMinute, "field 'mWPMinute'");
    // The seven day checkboxes have no click binding. SetTimeActivity reads their checked state
    // when saving and sets it when loading an existing timer.
    view = (View) finder.findRequiredView(source, R.id.mCbSunday, "field 'mCbSunday'");
    target.mCbSunday = (CheckBox) finder.castView(view, R.id.mCbSunday, "field 'mCbSunday'");
    view = (View) finder.findRequiredView(source, R.id.mCbMonday, "field 'mCbMonday'");
    target.mCbMonday = (CheckBox) finder.castView(view, R.id.mCbMonday, "field 'mCbMonday'");
    view = (View) finder.findRequiredView(source, R.id.mCbTuesday, "field 'mCbTuesday'");
    target.mCbTuesday = (CheckBox) finder.castView(view, R.id.mCbTuesday, "field 'mCbTuesday'");
    view = (View) finder.findRequiredView(source, R.id.mCbWednesday, "field 'mCbWednesday'");
    target.mCbWednesday = (CheckBox) finder.castView(view, R.id.mCbWednesday, "field 'mCbWednesday'");
    view = (View) finder.findRequiredView(source, R.id.mCbThursday, "field 'mCbThursday'");
    target.mCbThursday = (CheckBox) finder.castView(view, R.id.mCbThursday, "field 'mCbThursday'");
    view = (View) finder.findRequiredView(source, R.id.mCbFriday, "field 'mCbFriday'");
    target.mCbFriday = (CheckBox) finder.castView(view, R.id.mCbFriday, "field 'mCbFriday'");
    view = (View) finder.findRequiredView(source, R.id.mCbSaturday, "field 'mCbSaturday'");
    target.mCbSaturday = (CheckBox) finder.castView(view, R.id.mCbSaturday, "field 'mCbSaturday'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity keeps no view
   * references after it calls ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvOn = null;
    target.mTvOff = null;
    target.mTvTime = null;
    target.mWPHour = null;
    target.mWPMinute = null;
    target.mCbSunday = null;
    target.mCbMonday = null;
    target.mCbTuesday = null;
    target.mCbWednesday = null;
    target.mCbThursday = null;
    target.mCbFriday = null;
    target.mCbSaturday = null;
  }
}
