/*
 * Static helpers around startActivity, startActivityForResult, setResult and finish. Both starters
 * build their Intent through intent, so bundle handling and the task flag behave the same in both.
 */
package com.bradavan.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens and closes screens.
 */
public class ScreenSwitch {

    public static void switchActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(intent(context, cls, bundle));
    }

    public static void switchActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }

    /**
     * setResult comes before finish so that the caller's onActivityResult receives resultCode and
     * data.
     */
    public static void finish(Activity activity, Intent data, int resultCode) {
        activity.setResult(resultCode, data);
        activity.finish();
    }

    /**
     * A null bundle adds no extras, so the opened screen sees getExtras() == null.
     */
    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as App.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
