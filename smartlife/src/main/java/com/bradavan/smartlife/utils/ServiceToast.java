/*
 * Maps an error code to a string resource and shows it as a toast on the application context, so
 * it can be called from any screen.
 */
package com.bradavan.smartlife.utils;

import com.bradavan.lib.application.App;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.smartlife.R;

/**
 * Shows the message for an error code of the API server or the cloud SDK.
 */
public class ServiceToast {

    public static void toast(int errcode) {
        int resId;
        // Only the six codes listed have their own text. Any other code, including 0 or a negative
        // one, falls to err_failed; for example 4005 shows the generic failure message.
        switch (errcode) {
            case 1001:
                resId = R.string.err_account_registered;
                break;
            case 1002:
                resId = R.string.err_field_missing;
                break;
            case 4001:
                resId = R.string.err_not_logged_in;
                break;
            case 4002:
                resId = R.string.err_wrong_account_psw;
                break;
            case 4003:
                resId = R.string.err_not_email;
                break;
            case 4004:
                resId = R.string.err_no_device;
                break;
            default:
                resId = R.string.err_failed;
                break;
        }
        MyToast.show(App.getInstance(), resId);
    }
}
