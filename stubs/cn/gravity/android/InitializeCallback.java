// Stand-in for Gravity Engine: the answer to initialize.
package cn.gravity.android;

import org.json.JSONObject;

public interface InitializeCallback {
    void onSuccess(JSONObject result, JSONObject attribution);

    void onFailed(String message, JSONObject exception);
}
