/*
 * Lets the user change their password. Three fields feed oldPsw, newPsw and newPswC, and each
 * field has an icon that clears it. The change button's enabled state is recomputed from all three
 * strings on every edit. Text watchers keep the strings trimmed and show a field's icon once it
 * has text. Focus listeners hide the other fields' icons. changePsw checks the new entries
 * locally, then calls UserManager.changePassword. Both callback paths post to the UI thread
 * through HandlerUtil before touching views or finishing.
 */
package com.bradavan.smartlife.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.dtcloud.UserManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.HandlerUtil;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.SetViewEnabled;
import com.bradavan.lib.tools.Tools;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.utils.LogoutApp;
import com.bradavan.smartlife.utils.ServiceToast;

public class ChangePswActivity extends BaseActivity {
    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvRight)
    TextView mTvRight;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mEtOldPsw)
    EditText mEtOldPsw;
    @Bind(R.id.mEtNewPsw)
    EditText mEtNewPsw;
    @Bind(R.id.mEtCNewPsw)
    EditText mEtCNewPsw;
    @Bind(R.id.mBtChangePsw)
    Button mBtChangePsw;
    @Bind(R.id.mIvOld)
    ImageView mIvOld;
    @Bind(R.id.mIvNew)
    ImageView mIvNew;
    @Bind(R.id.mIvNewC)
    ImageView mIvNewC;
    private ChangePswActivity context;
    /**
     * All three start empty, so the first setViewEnable call in initData sees a blank form.
     */
    private String oldPsw = "";
    private String newPsw = "";
    private String newPswC = "";

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_change_psw_layout;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.change_psw);
        // This runs once before any typing, so the button's starting state matches the empty
        // fields rather than the layout default.
        SetViewEnabled.setViewEnable(mBtChangePsw, oldPsw, newPsw, newPswC);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initEvents() {
        mEtNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Trimming means that spaces alone count as empty, and the trimmed value is what
                // gets checked and sent. For example, " abc123 " is stored as "abc123".
                newPsw = sequence.toString().trim();
                if (newPsw.length() > 0 && mEtOldPsw.isFocusable()) {
                    mIvNew.setVisibility(View.VISIBLE);
                }
                SetViewEnabled.setViewEnable(mBtChangePsw, oldPsw, newPsw, newPswC);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtOldPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                oldPsw = sequence.toString().trim();
                if (oldPsw.length() > 0 && mEtOldPsw.isFocusable()) {
                    mIvOld.setVisibility(View.VISIBLE);
                }
                SetViewEnabled.setViewEnable(mBtChangePsw, oldPsw, newPsw, newPswC);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtCNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                newPswC = sequence.toString().trim();
                if (newPswC.length() > 0 && mEtNewPsw.isFocusable()) {
                    mIvNewC.setVisibility(View.VISIBLE);
                }
                SetViewEnabled.setViewEnable(mBtChangePsw, oldPsw, newPsw, newPswC);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The focus flag b is not read, so this runs both when the field gains focus and when it
        // loses it. Each run hides the other two icons and shows this field's icon if it holds
        // text.
        mEtOldPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mIvNewC.setVisibility(View.INVISIBLE);
                mIvNew.setVisibility(View.INVISIBLE);
                if (oldPsw.length() > 0) {
                    mIvOld.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtNewPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mIvOld.setVisibility(View.INVISIBLE);
                mIvNewC.setVisibility(View.INVISIBLE);
                if (newPsw.length() > 0) {
                    mIvNew.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtCNewPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mIvOld.setVisibility(View.INVISIBLE);
                mIvNew.setVisibility(View.INVISIBLE);
                if (newPswC.length() > 0) {
                    mIvNewC.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.mBtChangePsw, R.id.mTvBack,
            R.id.mIvOld, R.id.mIvNew, R.id.mIvNewC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mIvOld:
                // Setting "" fires this field's text watcher, which resets oldPsw to "" and
                // recomputes the button. The icon is not hidden here.
                mEtOldPsw.setText("");
                break;
            case R.id.mIvNew:
                mEtNewPsw.setText("");
                break;
            case R.id.mIvNewC:
                mEtCNewPsw.setText("");
                break;
            case R.id.mBtChangePsw:
                changePsw();
                break;
        }
    }

    private void changePsw() {
        // The checks run in this order: match, then length, then emoji. Only the first failure
        // shows a toast. For example, "abc" typed twice matches but is 3 characters long, so
        // psw_length is shown.
        if (!newPsw.equals(newPswC)) {
            MyToast.show(context, R.string.psw_different);
            return;
        }
        // Both bounds are inclusive: lengths 6 and 18 pass, and 5 and 19 fail.
        if (newPsw.length() > 18 || newPsw.length() < 6) {
            MyToast.show(context, R.string.psw_length);
            return;
        }
        if (Tools.containsEmoji(newPsw)) {
            MyToast.show(context, R.string.not_emoji);
            return;
        }
        // oldPsw is not checked locally beyond trimming; the request sends it as typed, and the
        // callback reports the outcome.
        UserManager.changePassword(oldPsw, newPsw, new DTIOperateCallback<BaseResult>() {
            @Override
            public void onSuccess(final BaseResult baseResult, int i) {
                // The toast and finish run only inside the posted block, on the UI thread,
                // whatever thread delivers onSuccess.
                HandlerUtil.postUiThread(new HandlerUtil.GetResult() {
                    @Override
                    public void handlerResult() {
                        // Only errcode 0 means changed: the success toast shows and the screen
                        // closes. Any other errcode shows its error and the screen stays open.
                        if (baseResult.getErrcode() == 0) {
                            MyToast.show(context, R.string.change_succ);
                            ScreenSwitch.finish(context);
                        } else {
                            // The errcode goes to ServiceToast unchanged, and the form keeps its
                            // text so the user can retry.
                            ServiceToast.toast(baseResult.getErrcode());
                        }
                    }
                });
            }

            @Override
            public void onFail(final Object error, final int errcode, String msg) {
                // A failure shows error's text, then passes the errcode and this screen to
                // LogoutApp.logout, both on the UI thread.
                HandlerUtil.postUiThread(new HandlerUtil.GetResult() {
                    @Override
                    public void handlerResult() {
                        MyToast.show(context, error.toString());
                        LogoutApp.logout(errcode, context);
                    }
                });
            }
        });
    }
}
