/*
 * Binds the ten view fields of a DeviceFragment to the views in its layout, and connects the two
 * add-device views to the fragment's click handler. bind finds each view by id, casts it into the
 * matching field and attaches a debouncing listener to the two add-device views. unbind sets the
 * same ten fields back to null, so later code in the fragment can test them for null.
 */
package com.bradavan.smartlife.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class DeviceFragment$$ViewBinder<T extends DeviceFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with
     * an error naming the field instead of leaving the field null. The description string only
     * feeds that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvAddDevice, "field 'mTvAddDevice' and method 'onViewClicked'");
        target.mTvAddDevice = finder.castView(view, R.id.mTvAddDevice, "field 'mTvAddDevice'");
        // DebouncingOnClickListener drops a click that arrives right after one it has handled, so
        // a quick double tap opens the add-device screen once. Both listeners forward to the same
        // onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mRvDevice, "field 'mRvDevice'");
        target.mRvDevice = finder.castView(view, R.id.mRvDevice, "field 'mRvDevice'");
        view = finder.findRequiredView(source, R.id.mSRLDevice, "field 'mSRLDevice'");
        target.mSRLDevice = finder.castView(view, R.id.mSRLDevice, "field 'mSRLDevice'");
        view = finder.findRequiredView(source, R.id.mRlNoDevice, "field 'mRlNoDevice'");
        target.mRlNoDevice = finder.castView(view, R.id.mRlNoDevice, "field 'mRlNoDevice'");
        view = finder.findRequiredView(source, R.id.mBtAddDevice, "field 'mBtAddDevice' and method 'onViewClicked'");
        target.mBtAddDevice = finder.castView(view, R.id.mBtAddDevice, "field 'mBtAddDevice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvDeviceNum, "field 'mTvDeviceNum'");
        target.mTvDeviceNum = finder.castView(view, R.id.mTvDeviceNum, "field 'mTvDeviceNum'");
        view = finder.findRequiredView(source, R.id.mLlDeviceNum, "field 'mLlDeviceNum'");
        target.mLlDeviceNum = finder.castView(view, R.id.mLlDeviceNum, "field 'mLlDeviceNum'");
        view = finder.findRequiredView(source, R.id.mIvWeather, "field 'mIvWeather'");
        target.mIvWeather = finder.castView(view, R.id.mIvWeather, "field 'mIvWeather'");
        view = finder.findRequiredView(source, R.id.mIvWeatherNon, "field 'mIvWeatherNon'");
        target.mIvWeatherNon = finder.castView(view, R.id.mIvWeatherNon, "field 'mIvWeatherNon'");
        view = finder.findRequiredView(source, R.id.mTvMQTTStatus, "field 'mTvMQTTStatus'");
        target.mTvMQTTStatus = finder.castView(view, R.id.mTvMQTTStatus, "field 'mTvMQTTStatus'");
    }

    /**
     * Clearing the fields lets the fragment's UI-thread handlers detect a destroyed view by
     * checking for null.
     */
    @Override
    public void unbind(T target) {
        target.mTvAddDevice = null;
        target.mRvDevice = null;
        target.mSRLDevice = null;
        target.mRlNoDevice = null;
        target.mBtAddDevice = null;
        target.mTvDeviceNum = null;
        target.mLlDeviceNum = null;
        target.mIvWeather = null;
        target.mIvWeatherNon = null;
        target.mTvMQTTStatus = null;
    }
}
