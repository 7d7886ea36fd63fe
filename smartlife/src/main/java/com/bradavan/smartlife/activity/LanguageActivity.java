/*
 * Lets the user pick Chinese or English and applies the choice. initData reads the saved language
 * and the caller's "status" extra and ticks the matching option. Tapping an option only changes
 * the in-memory choice through changeChecked. Only the save button persists it, switches the
 * resource locale and opens the login or main screen depending on status.
 */
package com.bradavan.smartlife.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.UtilSharedPreference;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.view.SelectTextView;

import java.util.Locale;

public class LanguageActivity extends BaseActivity {

    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;

    @Bind(R.id.mTvEn)
    SelectTextView mTvEn;
    @Bind(R.id.mTvCh)
    SelectTextView mTvCh;

    private LanguageActivity context;

    /**
     * Current choice, "zh" or "en"; written to preferences only by changeLanguage.
     */
    private String language = "zh";
    /**
     * Where the screen was opened from; stays 0 when the intent carries no extras.
     */
    private int status;

    @Override
    protected int getLayoutId() {
        context = this;

        return R.layout.activity_language_layout;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.language_select);

        // This initial tick is replaced right away by changeChecked below, which also sets the
        // English option.
        mTvCh.setChecked(true);
        language = UtilSharedPreference.getStringValue(context, "language", "zh");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getInt("status");
        }

        // A saved "en", or any value other than "zh", selects English.
        if (language.equals("zh")) {
            changeChecked(0);
        } else {
            changeChecked(1);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @OnClick({R.id.mTvBack, R.id.mTvEn, R.id.mTvCh, R.id.mBtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvEn:
                changeChecked(1);
                break;
            case R.id.mTvCh:
                changeChecked(0);
                break;
            case R.id.mBtSave:
                changeLanguage();
                break;
        }
    }

    /**
     * Order matters: persist the choice, set the locale on the Configuration, apply it with
     * updateConfiguration, then navigate, so the next screen is built with the new locale's
     * strings.
     */
    private void changeLanguage() {
        UtilSharedPreference.saveString(context, "language", language);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        if (language.equals("zh")) {
            config.locale = Locale.CHINESE;
        } else {
            config.locale = Locale.US;
        }
        getResources().updateConfiguration(config, dm);
        // 0: opened before login, 1: opened from the main screen
        if (status == 0) {
            // A status other than 0 or 1 saves and applies the language but stays on this screen.
            ScreenSwitch.switchActivity(context, LoginActivity.class, null);
        } else if (status == 1) {
            ScreenSwitch.switchActivity(context, MainActivity.class, null);
        }
    }

    // 0: Chinese, 1: English
    private void changeChecked(int status) {
        // The parameter shadows the status field, so picking an option never alters the navigation
        // target; any other value leaves everything unchanged.
        switch (status) {
            case 0:
                language = "zh";
                mTvCh.setChecked(true);
                mTvEn.setChecked(false);
                break;
            case 1:
                language = "en";
                mTvCh.setChecked(false);
                mTvEn.setChecked(true);
                break;
        }
    }

}
