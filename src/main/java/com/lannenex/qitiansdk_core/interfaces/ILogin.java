/*
 * Vendor login contract: initialize with a Context, then log in from an Activity for a named
 * platform, which yields a token or a coded failure.
 */
package com.lannenex.qitiansdk_core.interfaces;

import android.app.Activity;
import android.content.Context;

public interface ILogin {
    void initialize(Context context);
    void login(Activity context, LoginCallback callback, String platform);
    void logout(Activity context);

    interface LoginCallback {
        void onSuccess(String token);
        void onFailure(int code, String message);
    }
}
