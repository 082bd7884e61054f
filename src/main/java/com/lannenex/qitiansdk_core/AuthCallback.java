/*
 * Receives the outcome of an AuthProvider login: a user with its type, a cancellation, or a coded
 * error.
 */
package com.lannenex.qitiansdk_core;

import com.lannenex.qitiansdk_core.model.User;

public interface AuthCallback {
    void onSuccess(User user, AuthType type);
    void onCancel();
    void onError(int code, String message, Object extraData);
}
