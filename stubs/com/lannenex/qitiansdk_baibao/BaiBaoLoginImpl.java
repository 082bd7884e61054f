// Stand-in for the BaiBao vendor SDK's login (no BaiBao account service here): a login with an
// openid answers a token made from openid and game id, and every call (activity results too) is printed.
package com.lannenex.qitiansdk_baibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lannenex.qitiansdk_core.ActivityResultHandler;
import com.lannenex.qitiansdk_core.interfaces.ILogin;

import org.json.JSONObject;

public class BaiBaoLoginImpl implements ILogin, ActivityResultHandler {
    private boolean initialized;

    @Override
    public void initialize(Context context) {
        initialized = true;
        System.out.println("BaiBao login initialized");
    }

    @Override
    public void login(Activity context, LoginCallback callback, String platform) {
        try {
            JSONObject params = new JSONObject(platform);
            String openId = params.optString("openid");
            System.out.println("BaiBao login " + platform);
            if (!initialized) {
                callback.onFailure(1001, "BaiBao login is not initialized");
            } else if (openId.isEmpty()) {
                callback.onFailure(1002, "openid is empty");
            } else {
                callback.onSuccess("bb-" + params.optString("game_id") + "-" + openId);
            }
        } catch (Exception e) {
            callback.onFailure(1003, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void logout(Activity context) {
        System.out.println("BaiBao logout");
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("BaiBao login activity result " + requestCode + " " + resultCode);
    }
}
