/*
 * initData reads the extras into the edit box and id. Save sends DeviceManager.renameDevice with
 * the trimmed text, and only a reply with errcode 0 posts the event and closes the screen. Other
 * codes show a toast and leave the screen open for another try; a failed call also passes its code
 * to LogoutApp.logout.
 */
package com.bradavan.smartlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.bean.ChangeNameBean;
import com.bradavan.smartlife.utils.LogoutApp;
import com.bradavan.smartlife.utils.ServiceToast;

import org.simple.eventbus.EventBus;

/**
 * Renames a bound device. Extras: "device_name" (the current name) and "data_id" (the device's
 * server id). A successful rename is posted as a ChangeNameBean with the tag "change_name_succ".
 */
public class RenameActivity extends BaseActivity implements View.OnClickListener {

    private RenameActivity context;
    private TextView mTvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private EditText mEtName;
    /**
     * Read from the "data_id" extra; it stays null when the screen opens without extras.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_rename_layout;
    }

    @Override
    protected void initView() {
        mTvBack = (TextView) findViewById(R.id.mTvBack);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvRight = (TextView) findViewById(R.id.mTvRight);
        mEtName = (EditText) findViewById(R.id.mEtName);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.rename);
        // The title bar's right-hand text serves as the save button here.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.save);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("data_id");
            String name = bundle.getString("device_name");
            mEtName.setText(name);
            if (name != null) {
                // Puts the cursor after the last character so typing extends the current name; it
                // is skipped for a null name, which has no length.
                mEtName.setSelection(name.length());
            }
        }
    }

    @Override
    protected void initEvents() {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvRight:
                rename();
                break;
        }
    }

    private void rename() {
        // Trimmed, so "  Lamp " is sent and posted as "Lamp".
        final String name = mEtName.getText().toString().trim();
        DeviceManager.renameDevice(id, name, new DTIOperateCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult, int force) {
                if (baseResult.getErrcode() == 0) {
                    // Posted before finish, so subscribers to "change_name_succ" get the device id
                    // with its new name.
                    EventBus.getDefault().post(new ChangeNameBean(id, name), "change_name_succ");
                    ScreenSwitch.finish(context);
                } else {
                    ServiceToast.toast(baseResult.getErrcode());
                }
            }

            @Override
            public void onFail(Object error, int errcode, String msg) {
                ServiceToast.toast(errcode);
                LogoutApp.logout(errcode, context);
            }
        });
    }
}
