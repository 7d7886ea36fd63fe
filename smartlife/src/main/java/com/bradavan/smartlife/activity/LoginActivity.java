/*
 * getLayoutId applies the saved language before the layout is inflated. initData registers with
 * EventBus so that registerSucceed can fill in the fields after a "register_succ" post, and
 * onDestroy unregisters. Login goes through UserManager; on errcode 0 it marks
 * BaseActivity.userInformation as logged in, opens MainActivity and closes itself. Register asks
 * for a code by e-mail or by SMS, depending on whether the account looks like an e-mail, then
 * opens RegisterActivity with the account and the saved country.
 */
package com.bradavan.smartlife.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.bradavan.dtcloud.UserManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.Tools;
import com.bradavan.lib.tools.UtilSharedPreference;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.bean.RegisterSucceedBean;
import com.bradavan.smartlife.utils.ServiceToast;

import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Start screen: log in with an account (phone number or e-mail) and password, or go on to
 * register the typed account, or choose the language.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in getLayoutId, the first hook that BaseActivity.onCreate calls, so it is non-null in
     * every later hook and callback.
     */
    private LoginActivity context;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private Button mBtLogin;
    private TextView mTvRegister;
    private TextView mTvLanguage;

    @Override
    protected int getLayoutId() {
        context = this;
        // The saved language is applied before the layout is inflated, as MainActivity does.
        initLanguage();
        return R.layout.activity_login_layout;
    }

    private void initLanguage() {
        String language = Tools.getLanguage();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        // Any saved value other than "zh" gives US English; strings loaded from these resources
        // afterwards follow the new locale.
        config.locale = language.equals("zh") ? Locale.CHINESE : Locale.US;
        getResources().updateConfiguration(config, dm);
    }

    @Override
    protected void initView() {
        mEtAccount = (EditText) findViewById(R.id.mEtAccount);
        mEtPassword = (EditText) findViewById(R.id.mEtPassword);
        mBtLogin = (Button) findViewById(R.id.mBtLogin);
        mTvRegister = (TextView) findViewById(R.id.mTvRegister);
        mTvLanguage = (TextView) findViewById(R.id.mTvLanguage);
    }

    @Override
    protected void initData() {
        // Must be registered before a registration result can be posted; it stays registered until
        // onDestroy.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void initEvents() {
        mBtLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvLanguage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtLogin:
                login();
                break;
            case R.id.mTvRegister:
                register();
                break;
            case R.id.mTvLanguage:
                // 0: opened before login, so saving the language comes back to this screen.
                Bundle bundle = new Bundle();
                bundle.putInt("status", 0);
                ScreenSwitch.switchActivity(context, LanguageActivity.class, bundle);
                break;
        }
    }

    private void login() {
        // Only the account is trimmed, so stray spaces around a typed phone number or e-mail are
        // dropped.
        String account = mEtAccount.getText().toString().trim();
        // The password is sent as typed, as RegisterActivity registers it.
        String psw = mEtPassword.getText().toString();
        // Success needs errcode 0 in the reply body, not just a delivered reply; both failure
        // paths pass the code to ServiceToast.
        UserManager.login(account, psw, new DTIOperateCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult, int force) {
                if (baseResult.getErrcode() == 0) {
                    BaseActivity.userInformation.setUserLoginStatus(true);
                    // MainActivity starts with no extras, and finish then removes this screen so
                    // back does not return to it.
                    ScreenSwitch.switchActivity(context, MainActivity.class, null);
                    ScreenSwitch.finish(context);
                } else {
                    ServiceToast.toast(baseResult.getErrcode());
                }
            }

            @Override
            public void onFail(Object error, int errcode, String msg) {
                ServiceToast.toast(errcode);
            }
        });
    }

    /**
     * Requests the registration code for the typed account, the way RegisterActivity.getCode does,
     * and opens RegisterActivity, which starts its code countdown at once. The country is the one
     * saved by the last registration, +86 (China) before any.
     */
    private void register() {
        final String account = mEtAccount.getText().toString().trim();
        // These defaults apply until a value is saved. The default country name comes from
        // resources, so it follows the current language.
        final String countryNum = UtilSharedPreference.getStringValue(context, "country_number", "+86");
        final String countryName = UtilSharedPreference.getStringValue(context, "country_name", getString(R.string.china));
        if (Tools.isEmail(account)) {
            UserManager.getRegisterVcode(account, new DTIOperateCallback<BaseResult>() {
                @Override
                public void onSuccess(BaseResult baseResult, int force) {
                    if (baseResult.getErrcode() == 0) {
                        openRegister(account, true, countryNum, countryName);
                    } else {
                        ServiceToast.toast(baseResult.getErrcode());
                    }
                }

                @Override
                public void onFail(Object error, int errcode, String msg) {
                    ServiceToast.toast(errcode);
                }
            });
        } else {
            // Returns no result here, so RegisterActivity opens without waiting for it, unlike the
            // e-mail branch, which opens only on errcode 0.
            SMSSDK.getVerificationCode(countryNum, account);
            openRegister(account, false, countryNum, countryName);
        }
    }

    /**
     * The account, whether it is an e-mail (as "account_type") and the country pair are handed on
     * as extras under these keys.
     */
    private void openRegister(String account, boolean isEmail, String countryNum, String countryName) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putBoolean("account_type", isEmail);
        bundle.putString("country_number", countryNum);
        bundle.putString("country_name", countryName);
        ScreenSwitch.switchActivity(context, RegisterActivity.class, bundle);
    }

    //注册成功，填入账号和密码
    @Subscriber(tag = "register_succ")
    private void registerSucceed(RegisterSucceedBean bean) {
        // Delivered only for posts tagged "register_succ" that carry a RegisterSucceedBean; the
        // user still taps login.
        mEtAccount.setText(bean.getAccount());
        mEtPassword.setText(bean.getPsw());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, a later "register_succ" post no longer reaches this destroyed
        // screen.
        EventBus.getDefault().unregister(context);
    }
}
