/*
 * Inflates the find tab's layout and adds no behaviour. Passing attachToRoot false leaves it to
 * the fragment machinery to add the view to the container.
 */
package com.bradavan.smartlife.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradavan.lib.base.BaseFragment;
import com.bradavan.smartlife.R;

/**
 * The find tab: a plain page.
 */
public class FindFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_layout, container, false);
    }
}
