/*
 * Holds one Handler bound to the main looper, created when the class loads, and posts each
 * GetResult to it so that code on a worker thread can reach views.
 */
package com.bradavan.lib.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a result handler on the main thread.
 */
public class HandlerUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface GetResult {
        void handlerResult();
    }

    /**
     * Returns at once; handlerResult runs later from the main queue, even when this is called on
     * the main thread.
     */
    public static void postUiThread(final GetResult result) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                result.handlerResult();
            }
        });
    }
}
