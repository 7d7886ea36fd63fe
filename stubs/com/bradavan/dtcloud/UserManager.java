/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: the account side.
 * Accounts live in memory (added by the HTTP API stand-in on registration); login sets the
 * current account, logout clears it. Every callback is posted to the main looper.
 */
package com.bradavan.dtcloud;

import android.os.Handler;
import android.os.Looper;

import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class UserManager {

    public static final int ERR_NOT_LOGGED_IN = 4001;
    public static final int ERR_WRONG_PASSWORD = 4002;
    public static final int ERR_NOT_EMAIL = 4003;

    /** Guards the accounts, the current account and DeviceManager's bindings. */
    static final Object LOCK = new Object();

    private static final Map<String, String> accounts = new HashMap<String, String>();
    private static String currentAccount;

    /** Adds an account; false when it already exists. */
    public static boolean addAccount(String account, String password) {
        synchronized (LOCK) {
            if (account == null || accounts.containsKey(account)) {
                return false;
            }
            accounts.put(account, password);
            return true;
        }
    }

    public static void login(String account, String password, DTIOperateCallback<BaseResult> callback) {
        boolean ok;
        synchronized (LOCK) {
            String stored = account == null ? null : accounts.get(account);
            ok = stored != null && stored.equals(password);
            if (ok) {
                currentAccount = account;
            }
        }
        if (ok) {
            succeed(callback, okResult());
            DeviceManager.connectionChanged();
        } else {
            fail(callback, ERR_WRONG_PASSWORD, "Wrong account or password");
        }
    }

    public static void logout() {
        synchronized (LOCK) {
            currentAccount = null;
        }
        DeviceManager.connectionChanged();
    }

    /** Asks the cloud to mail a registration code; only an e-mail address is accepted. */
    public static void getRegisterVcode(String email, DTIOperateCallback<BaseResult> callback) {
        int at = email == null ? -1 : email.indexOf('@');
        if (at >= 0 && email.indexOf('.', at + 1) > at) {
            succeed(callback, okResult());
        } else {
            fail(callback, ERR_NOT_EMAIL, "Not an e-mail address");
        }
    }

    public static void changePassword(String oldPsw, String newPsw, DTIOperateCallback<BaseResult> callback) {
        int errcode = 0;
        synchronized (LOCK) {
            if (currentAccount == null) {
                errcode = ERR_NOT_LOGGED_IN;
            } else if (!accounts.get(currentAccount).equals(oldPsw)) {
                errcode = ERR_WRONG_PASSWORD;
            } else {
                accounts.put(currentAccount, newPsw);
            }
        }
        if (errcode == ERR_NOT_LOGGED_IN) {
            failNotLoggedIn(callback);
        } else if (errcode == ERR_WRONG_PASSWORD) {
            fail(callback, ERR_WRONG_PASSWORD, "Wrong old password");
        } else {
            succeed(callback, okResult());
        }
    }

    /** The logged-in account, or null. */
    static String currentAccount() {
        synchronized (LOCK) {
            return currentAccount;
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static BaseResult okResult() {
        BaseResult result = new BaseResult();
        result.errcode = 0;
        result.errmsg = "ok";
        return result;
    }

    static <T> void succeed(final DTIOperateCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result, 0);
            }
        });
    }

    static void fail(final DTIOperateCallback<?> callback, final int errcode, final String message) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(message, errcode, message);
            }
        });
    }

    static void failNotLoggedIn(DTIOperateCallback<?> callback) {
        fail(callback, ERR_NOT_LOGGED_IN, "Not logged in");
    }
}
