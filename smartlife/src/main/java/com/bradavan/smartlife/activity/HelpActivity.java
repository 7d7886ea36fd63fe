/*
 * Shows help content in a web view, loading the Chinese or English HTML asset according to the
 * saved "language" preference. getLayoutId stores the activity reference that initView binds and
 * initData reads preferences with. initView has to run before initData, since mTvTitle and
 * mWebView are null until bound.
 */
package com.bradavan.smartlife.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.UtilSharedPreference;
import com.bradavan.smartlife.R;

public class HelpActivity extends BaseActivity {

    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mWebView)
    WebView mWebView;
    private HelpActivity context;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_help_layout;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.help_word_);
        String language = UtilSharedPreference.getStringValue(context, "language", "zh");

        // Only an exact "zh" picks the Chinese page; "en" or any other saved value loads
        // help_en.html.
        if (language.equals("zh")) {
            mWebView.loadUrl("file:///android_asset/help.html");
        } else {
            mWebView.loadUrl("file:///android_asset/help_en.html");
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @OnClick(R.id.mTvBack)
    public void onViewClicked() {
        ScreenSwitch.finish(context);
    }

}
