// Stand-in for Gravity Engine (no report server here): initialize answers from its arguments;
// events are recorded and printed, and dropped before a successful initialize.
package cn.gravity.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GravityEngineSDK {
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    public enum AutoTrackEventType { APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK }

    private final GEConfig config;
    private String clientId;

    private GravityEngineSDK(GEConfig config) {
        this.config = config;
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        return new GravityEngineSDK(config);
    }

    public void initialize(String accessToken, String clientId, String name, String channel,
                           InitializeCallback callback, boolean enableSyncAttribution) {
        JSONObject result = new JSONObject();
        try {
            if (accessToken.isEmpty() || !accessToken.equals(config.accessToken) || clientId.isEmpty()) {
                callback.onFailed("access token or client id is wrong", result.put("client_id", clientId));
                return;
            }
            this.clientId = clientId;
            record("initialize " + channel + " " + config.mode);
            callback.onSuccess(result.put("client_id", clientId).put("channel", channel), new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        record("autoTrack " + types);
    }

    public void trackRegisterEvent() {
        record("register");
    }

    public void trackLoginEvent() {
        record("login");
    }

    public void trackPayEvent(int amount, String currency, String orderId, String item, String payMethod) {
        record("pay " + amount + " " + currency + " " + orderId + " " + item + " " + payMethod);
    }

    public void track(String event, JSONObject properties) {
        record(event + " " + properties);
    }

    private void record(String entry) {
        if (clientId == null && !entry.startsWith("initialize")) return;
        EVENTS.add(entry);
        System.out.println("GravityEngine " + entry);
    }
}
