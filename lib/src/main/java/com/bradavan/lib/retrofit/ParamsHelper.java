/*
 * Builds the string maps that RollerSkatesService sends as query or form fields. The update check
 * gets the installed version name, and registration gets up to six fields. Each call returns a new
 * HashMap, so the caller may add more entries to it.
 */
package com.bradavan.lib.retrofit;

import android.content.pm.PackageManager;

import com.bradavan.lib.application.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter maps for the API requests.
 */
public class ParamsHelper {

    /**
     * The update check sends the installed version name.
     */
    public static Map<String, String> buildCheckParams() {
        Map<String, String> params = new HashMap<>();
        try {
            App app = App.getInstance();
            // Needs App.onCreate to have run already; the version name is read from the package
            // manager for this app's own package.
            params.put("version", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is an empty string, so the "version" key is
            // always present.
            params.put("version", "");
        }
        return params;
    }

    /**
     * Empty values are left out, so the server sees which fields were given.
     */
    public static Map<String, String> getRegisterParams(String account, String password, String code, String appKey,
                                                        String countryNumber, String countryName) {
        Map<String, String> params = new HashMap<>();
        put(params, "account", account);
        put(params, "password", password);
        put(params, "code", code);
        put(params, "appkey", appKey);
        put(params, "country_number", countryNumber);
        put(params, "country_name", countryName);
        return params;
    }

    /**
     * Null and "" are both skipped, but a value of only spaces is kept, because isEmpty does not
     * trim.
     */
    private static void put(Map<String, String> params, String key, String value) {
        if (value != null && !value.isEmpty()) {
            params.put(key, value);
        }
    }
}
