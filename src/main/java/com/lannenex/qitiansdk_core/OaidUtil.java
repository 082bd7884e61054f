/*
 * Static OAID lookup taking a Context, with its own nested success and failure callback, separate
 * from the top-level OaidCallback.
 */
package com.lannenex.qitiansdk_core;

import android.content.Context;

public class OaidUtil {
    public interface OaidCallback {
        void onSuccess(String oaid);
        void onFailure(String reason);
    }

    public static void getOaid(Context context, OaidCallback callback) {
    }
}
