/*
 * Connects BreadActivity's layout to its view fields and its click handler. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it in the target. It
 * also gives seven of the views a listener that forwards the click to target.onViewClicked. The
 * back view gets only a listener and no field. unbind sets the thirteen stored fields back to null
 * and leaves the listeners on the views.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavan.smartlife.R;

public class BreadActivity$$ViewBinder<T extends BreadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each value is cast and stored, and given its
        // listener, before the next lookup overwrites it.
        View view;
        // findRequiredView fails with this description text if the source has no view with the id,
        // so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.mTvBread, "field 'mTvBread' and method 'onViewClicked'");
        target.mTvBread = finder.castView(view, R.id.mTvBread, "field 'mTvBread'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled. All seven listeners call the same method, which tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvFood, "field 'mTvFood' and method 'onViewClicked'");
        target.mTvFood = finder.castView(view, R.id.mTvFood, "field 'mTvFood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvFunction, "field 'mTvFunction' and method 'onViewClicked'");
        target.mTvFunction = finder.castView(view, R.id.mTvFunction, "field 'mTvFunction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status, remaining-time, work, title and stop-label views get no listener; the
        // activity only writes text, colours and visibility to them.
        view = finder.findRequiredView(source, R.id.mTvWorkStatus, "field 'mTvWorkStatus'");
        target.mTvWorkStatus = finder.castView(view, R.id.mTvWorkStatus, "field 'mTvWorkStatus'");
        view = finder.findRequiredView(source, R.id.mTvRemainingLabel, "field 'mTvRemainingLabel'");
        target.mTvRemainingLabel = finder.castView(view, R.id.mTvRemainingLabel, "field 'mTvRemainingLabel'");
        view = finder.findRequiredView(source, R.id.mTvRemainingTime, "field 'mTvRemainingTime'");
        target.mTvRemainingTime = finder.castView(view, R.id.mTvRemainingTime, "field 'mTvRemainingTime'");
        view = finder.findRequiredView(source, R.id.mTvWork, "field 'mTvWork'");
        target.mTvWork = finder.castView(view, R.id.mTvWork, "field 'mTvWork'");
        view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.mRlWork, "field 'mRlWork' and method 'onViewClicked'");
        target.mRlWork = finder.castView(view, R.id.mRlWork, "field 'mRlWork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mRlStop, "field 'mRlStop' and method 'onViewClicked'");
        target.mRlStop = finder.castView(view, R.id.mRlStop, "field 'mRlStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = finder.castView(view, R.id.mTvRight, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvStop, "field 'mTvStop'");
        target.mTvStop = finder.castView(view, R.id.mTvStop, "field 'mTvStop'");
        // mTvBack is looked up only to receive clicks and no field holds it, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.mTvBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are cleared; the listeners attached in bind stay on the
        // views.
        target.mGridView = null;
        target.mTvBread = null;
        target.mTvFood = null;
        target.mTvFunction = null;
        target.mTvWorkStatus = null;
        target.mTvRemainingLabel = null;
        target.mTvRemainingTime = null;
        target.mTvWork = null;
        target.mTvTitle = null;
        target.mRlWork = null;
        target.mRlStop = null;
        target.mTvRight = null;
        target.mTvStop = null;
    }
}
