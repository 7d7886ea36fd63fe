package com.bradavan.smartlife.utils;

import android.content.Context;

import com.bradavan.dtcloud.UserManager;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.activity.LoginActivity;

/**
 * Sends the user back to the login screen when the cloud says the session is gone.
 */
public class LogoutApp {

    /**
     * Acts only on UserManager.ERR_NOT_LOGGED_IN; any other code does nothing.
     */
    public static void logout(int errcode, Context context) {
        if (errcode == UserManager.ERR_NOT_LOGGED_IN) {
            UserManager.logout();
            BaseActivity.userInformation.setUserLoginStatus(false);
            ScreenSwitch.switchActivity(context, LoginActivity.class, null);
        }
    }
}
