/*
 * Contract for a login source that reports whether a user is logged in, exposes that user, starts
 * login from an Activity and logs out.
 */
package com.lannenex.qitiansdk_core;

import android.app.Activity;

import com.lannenex.qitiansdk_core.model.User;

public interface AuthProvider {

    boolean isLoggedIn();

    User getUserInfo();

    void login(Activity context, AuthCallback callback);

    void logout();


}
