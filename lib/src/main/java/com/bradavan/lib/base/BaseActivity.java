package com.bradavan.lib.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bradavan.lib.retrofit.RollerSkatesService;
import com.bradavan.lib.retrofit.ServiceGenerator;

/**
 * Base of every screen. onCreate sets the layout from getLayoutId, then calls initView, initData
 * and initEvents in that order: subclasses assign their context in getLayoutId, bind views in
 * initView, read the bound views in initData and add listeners in initEvents.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Login state shared by every screen: the login sets it, the device list reads it.
     */
    public static UserInformation userInformation = new UserInformation();

    protected String Tag = getClass().getSimpleName();

    protected RollerSkatesService rollerSkatesService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rollerSkatesService = ServiceGenerator.createServiceMessage(RollerSkatesService.class);
        setContentView(getLayoutId());
        initView();
        initData();
        initEvents();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvents();

    public static class UserInformation {
        private boolean userLoginStatus;

        public boolean getUserLoginStatus() {
            return userLoginStatus;
        }

        public void setUserLoginStatus(boolean userLoginStatus) {
            this.userLoginStatus = userLoginStatus;
        }
    }
}
