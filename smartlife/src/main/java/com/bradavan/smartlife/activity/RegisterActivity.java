/*
 * Second step of sign-up: takes an account (phone number or email address) and its country from
 * the launching intent, optionally collects a verification code, then collects a password and
 * sends a register request. Code requests go to SMSSDK for phone numbers and to
 * UserManager.getRegisterVcode for email addresses; either success disables the get-code button
 * and restarts a 60-second countdown. The text watchers, click handler and register share
 * phoneStr, codeStr and pswStr. On success the country is stored in shared preferences, a
 * RegisterSucceedBean is posted on EventBus under register_succ, and the screen closes.
 */
package com.bradavan.smartlife.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bradavan.dtcloud.UserManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.dtcloud.result.RegisterResult;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.retrofit.ParamsHelper;
import com.bradavan.lib.retrofit.RollerSkatesService;
import com.bradavan.lib.retrofit.ServiceGenerator;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.SetViewEnabled;
import com.bradavan.lib.tools.Tools;
import com.bradavan.lib.tools.UtilSharedPreference;
import com.bradavan.lib.tools.WindowUtils;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.bean.RegisterSucceedBean;
import com.bradavan.smartlife.utils.LogoutApp;
import com.bradavan.smartlife.utils.ServiceToast;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {
    private RegisterActivity context;
    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvRight)
    TextView mTvRight;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mEtCode)
    EditText mEtCode;
    @Bind(R.id.mTvGetCode)
    TextView mTvGetCode;
    @Bind(R.id.mEtPassword)
    EditText mEtPassword;
    @Bind(R.id.mBtRegister)
    Button mBtRegister;
    @Bind(R.id.mTvAgreement)
    TextView mTvAgreement;
    @Bind(R.id.mIvDeletePsw)
    ImageView mIvDeletePsw;
    @Bind(R.id.mRlCode)
    RelativeLayout mRlCode;
    @Bind(R.id.mRlPsw)
    RelativeLayout mRlPsw;
    @Bind(R.id.mTvAccountTip)
    TextView mTvAccountTip;
    @Bind(R.id.mTvAccount)
    TextView mTvAccount;
    /**
     * Counts down 60 seconds in one-second ticks on the get-code button; created in initData, and
     * cancelled and nulled in onDestroy.
     */
    private CountDownTimer timer;
    private String countryName;
    private String countryNum;
    /**
     * The account from the intent; it may be a phone number or an email address, and it is sent as
     * the account in both the code and register requests.
     */
    private String phoneStr = "";
    private String codeStr = "";
    private String pswStr = "";
    /**
     * Read from the account_type extra; together with countryNum it decides whether the code row
     * is shown.
     */
    private boolean isEmail = false;
    /**
     * Loading popup shown while an email code request runs; closed in both of its callbacks.
     */
    private PopupWindow sendPw;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_register_layout;
    }

    @Override
    protected void initEvents() {
        // The code row is used for phone accounts and for any account whose country number is +86;
        // only then does typing a code update the register button.
        if (!isEmail || countryNum.equals("+86")) {
            mEtCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    codeStr = s.toString();
                    // While the code row is shown, both watchers need code and password.
                    SetViewEnabled.setViewEnable(mBtRegister, codeStr, pswStr);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pswStr = s.toString();
                // Without the code row (an email account outside +86) only the password is passed,
                // so a password alone decides the button.
                if (mRlCode.getVisibility() == View.VISIBLE) {
                    SetViewEnabled.setViewEnable(mBtRegister, codeStr, pswStr);
                } else {
                    SetViewEnabled.setViewEnable(mBtRegister, pswStr);
                }
                // INVISIBLE rather than GONE keeps the delete icon's space in the layout, so
                // nothing reflows as it appears and disappears.
                if (pswStr.length() > 0) {
                    mIvDeletePsw.setVisibility(View.VISIBLE);
                } else {
                    mIvDeletePsw.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Any focus change on the code field hides the delete icon, whether it gains or loses
        // focus.
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mIvDeletePsw.setVisibility(View.INVISIBLE);
            }
        });
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On regaining focus the icon comes back only if a password is already typed.
                if (hasFocus) {
                    if (pswStr.length() > 0) {
                        mIvDeletePsw.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvDeletePsw.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initData() {
        SMSSDK.registerEventHandler(eventHandler);
        EventBus.getDefault().register(context);
        mTvTitle.setText(R.string.register);
        // onTick shows whole seconds by integer division, e.g. 59999 ms left shows as 59s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String tvStr = millisUntilFinished / 1000 + "s";
                mTvGetCode.setText(tvStr);
            }

            @Override
            public void onFinish() {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText(R.string.get_code);
            }
        };
        // Without extras the defaults stay: isEmail false, phoneStr empty and countryNum null; the
        // check below then short-circuits on !isEmail, so countryNum.equals is not reached.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEmail = bundle.getBoolean("account_type");
            phoneStr = bundle.getString("account");
            countryNum = bundle.getString("country_number");
            countryName = bundle.getString("country_name");
        }
        // On the code path the get-code button starts disabled with the countdown running, so a
        // new code can be requested only after 60 seconds.
        if (!isEmail || countryNum.equals("+86")) {
            mRlCode.setVisibility(View.VISIBLE);
            mTvAccountTip.setText(R.string.send_code_to);
            timer.start();
            mTvGetCode.setEnabled(false);
        } else {
            mRlCode.setVisibility(View.GONE);
            mTvAccountTip.setText(R.string.email_tip);
        }
        mTvAccount.setText(phoneStr);
    }

    @OnClick({R.id.mTvBack, R.id.mTvGetCode, R.id.mBtRegister, R.id.mTvAgreement, R.id.mIvDeletePsw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvDeletePsw:
                mEtPassword.setText("");
                break;
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvGetCode:
                getCode();
                break;
            case R.id.mBtRegister:
                register();
                break;
        }
    }

    private void register() {
        // A password containing emoji is rejected with a toast before any request is made.
        if (Tools.containsEmoji(pswStr)){
            MyToast.show(context, R.string.not_emoji);
        }else {
            // codeStr is still empty when the code row is hidden, so email accounts outside +86
            // register without a code.
            Observable<RegisterResult> observable = ServiceGenerator.createServiceMessage(RollerSkatesService.class)
                    .registerUser(ParamsHelper.getRegisterParams(phoneStr, pswStr, codeStr, "YOUR_SMS_APP_KEY", countryNum, countryName));
            // A null observable ends the attempt with no toast.
            if (observable == null){
                return;
            }
            // The request runs on the io scheduler and the result is delivered on the main thread,
            // where the toasts and finish need to run.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<RegisterResult>() {
                        @Override
                        public void call(RegisterResult registerResult) {
                            // errcode 0 means success; any other code is turned into a message by
                            // ServiceToast.
                            if (registerResult.getErrcode() == 0) {
                                MyToast.show(context, R.string.register_succ);
                                // Country name and number go to shared preferences, while the full
                                // account and password go only to subscribers of the register_succ
                                // tag.
                                UtilSharedPreference.saveString(context, "country_name", countryName);
                                UtilSharedPreference.saveString(context, "country_number", countryNum);
                                RegisterSucceedBean bean = new RegisterSucceedBean(countryName, countryNum, phoneStr, pswStr);
                                EventBus.getDefault().post(bean, "register_succ");
                                ScreenSwitch.finish(context);
                            }else {
                                ServiceToast.toast(registerResult.getErrcode());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            MyToast.show(context, R.string.net_error);
                        }
                    });
        }
    }

    private void getCode() {
        // The choice goes by the format of phoneStr via Tools.isEmail, not by the isEmail flag
        // from the intent.
        if (Tools.isEmail(phoneStr)) {
            getCodeSdk();
        } else {
            getCodeMob();
        }
    }

    private void getCodeMob() {
        // The outcome does not come back here; SMSSDK reports it to eventHandler.
        SMSSDK.getVerificationCode(countryNum, phoneStr);
    }

    private void getCodeSdk() {
        // The popup is anchored on the code field and is closed first in both callbacks.
        sendPw = WindowUtils.showLoadPopupWindow(context, mEtCode, getString(R.string.send));
        UserManager.getRegisterVcode(phoneStr, new DTIOperateCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult, int force) {
                WindowUtils.closePW(sendPw);
                // A success here has the same effect as a successful SMS request: toast, disabled
                // button and countdown.
                if (baseResult.getErrcode() == 0) {
                    MyToast.show(context, R.string.send_succ);
                    mTvGetCode.setEnabled(false);
                    timer.start();
                } else {
                    ServiceToast.toast(baseResult.getErrcode());
                }
            }

            @Override
            public void onFail(Object error, int errcode, String msg) {
                WindowUtils.closePW(sendPw);
                ServiceToast.toast(errcode);
                LogoutApp.logout(errcode, context);
            }
        });
    }

    /**
     * SMSSDK result callback. Errors arrive as a Throwable, and a code request that succeeds
     * arrives as EVENT_GET_VERIFICATION_CODE. The SDK may call it on its own thread, so both
     * branches show their toasts on the UI thread.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
            if (data instanceof Throwable) {
                final Throwable throwable = (Throwable) data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = null;
                        //解析错误代码
                        try {
                            // The SDK error message is parsed as JSON; if it is not JSON,
                            // jsonObject stays null and the generic network error is shown.
                            jsonObject = new JSONObject(throwable.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null) {
                            String des = jsonObject.optString("detail");
                            int status = jsonObject.optInt("status");
                            // Only a positive status with a non-empty detail is shown, so for
                            // example status 0 ends with no toast at all.
                            if (status > 0 && !TextUtils.isEmpty(des)) {
                                MyToast.show(context, des);
                            }
                        } else {
                            MyToast.show(context, R.string.net_error);
                        }
                    }
                });
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                //获取验证码成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors the email path's success branch, so both code routes leave the
                        // button in the same state.
                        MyToast.show(context, R.string.send_succ);
                        mTvGetCode.setEnabled(false);
                        timer.start();
                    }
                });
            }
        }
    };


    /**
     * The timer is cancelled so its ticks no longer write to the button, and the SMSSDK and
     * EventBus registrations made in initData are undone before the views are unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        SMSSDK.unregisterEventHandler(eventHandler);
        EventBus.getDefault().unregister(context);
        ButterKnife.unbind(context);
    }

    /**
     * The null check covers a destroy before initData created the timer, and nulling it makes a
     * second call do nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
