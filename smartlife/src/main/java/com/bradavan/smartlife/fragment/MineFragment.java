/*
 * Inflates the mine tab and opens one of three screens when an entry is tapped: change password,
 * language or help. The fragment listens to all three views itself, and onClick picks the target
 * by view id. Only the language screen gets extras; the other two get a null bundle.
 */
package com.bradavan.smartlife.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradavan.lib.base.BaseFragment;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.activity.ChangePswActivity;
import com.bradavan.smartlife.activity.HelpActivity;
import com.bradavan.smartlife.activity.LanguageActivity;

/**
 * The mine tab: entries for changing the password, choosing the language and reading the help.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        // The listeners are set on the freshly inflated view, so they are set again each time
        // onCreateView rebuilds it.
        view.findViewById(R.id.mTvChangePsw).setOnClickListener(this);
        view.findViewById(R.id.mTvLanguage).setOnClickListener(this);
        view.findViewById(R.id.mTvHelp).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.mTvChangePsw:
                ScreenSwitch.switchActivity(getActivity(), ChangePswActivity.class, null);
                break;
            case R.id.mTvLanguage:
                // 1: opened from the main screen, so saving the language returns to MainActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                ScreenSwitch.switchActivity(getActivity(), LanguageActivity.class, bundle);
                break;
            case R.id.mTvHelp:
                ScreenSwitch.switchActivity(getActivity(), HelpActivity.class, null);
                break;
        }
    }
}
