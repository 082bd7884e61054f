/*
 * Bridges a Unity game to the ad plugin: static methods, called with plain strings and numbers,
 * look up the game activity, pack their arguments into a Bundle and call SoraAdvPlugin.INSTANCE,
 * while CALLBACK turns each plugin event into a JSON BaseUnityRes and sends it back through
 * callUnity. CALLBACK is passed only from init, so the Unity-bound events come through the
 * registration made there. Every entry point does nothing but log when SoraPluginRuntime has no
 * game activity yet.
 */
package com.evrano.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.evrano.adv.AdvBundleKey;
import com.evrano.adv.AdvType;
import com.evrano.adv.IAdvPlayerCallback;
import com.evrano.adv.SoraAdvPlugin;
import com.evrano.common.utils.SoraMetaUtils;
import com.evrano.frame.SoraSdkProxy;
import com.evrano.plugin.model.AdvEvent;
import com.evrano.plugin.model.AdvInit;
import com.evrano.plugin.model.AdvReward;
import com.evrano.plugin.model.BaseUnityRes;
import com.evrano.sdk.utils.DeviceUtil;
import com.unity3d.player.UnityPlayer;

public class AdvChannel {
    /**
     * Compared against the platform meta-data value in setPlatformUserId; when they match, no user
     * id is sent.
     */
    private static final String PLATFORM_4399 = "M4399";
    /**
     * One shared listener for all ad events; each method maps one event to a fixed Unity method
     * name, so renaming a string here breaks the receiving side in Unity.
     */
    private static final IAdvPlayerCallback CALLBACK = new IAdvPlayerCallback() {
        @Override
        public void init(boolean success, String platform, int code, String msg) {
            // The result code and platform ride in the payload, while the success flag and message
            // sit on the outer envelope.
            AdvInit advInit = new AdvInit(code, platform);
            BaseUnityRes<AdvInit> baseUnityRes = new BaseUnityRes<>(success, msg, advInit);
            AdvChannel.callUnity("advInit", baseUnityRes.toJsonString());
        }

        @Override
        public void onLoad(boolean success, String type, int code, String msg) {
            // Load and play results share the AdvEvent payload shape of code plus ad type.
            AdvEvent advEvent = new AdvEvent(code, type);
            BaseUnityRes<AdvEvent> baseUnityRes = new BaseUnityRes<>(success, msg, advEvent);
            AdvChannel.callUnity("advOnLoad", baseUnityRes.toJsonString());
        }

        @Override
        public void onPlay(boolean success, String type, int code, String msg) {
            AdvEvent advEvent = new AdvEvent(code, type);
            BaseUnityRes<AdvEvent> baseUnityRes = new BaseUnityRes<>(success, msg, advEvent);
            AdvChannel.callUnity("advOnPlay", baseUnityRes.toJsonString());
        }

        @Override
        public void onClick(String type) {
            // Click, skip, close and complete events always report success with an empty message
            // and carry only the ad type.
            BaseUnityRes<String> baseUnityRes = new BaseUnityRes<>(true, "", type);
            AdvChannel.callUnity("advOnClick", baseUnityRes.toJsonString());
        }

        @Override
        public void onSkip(String type) {
            BaseUnityRes<String> baseUnityRes = new BaseUnityRes<>(true, "", type);
            AdvChannel.callUnity("advOnSkip", baseUnityRes.toJsonString());
        }

        @Override
        public void onClose(String type) {
            BaseUnityRes<String> baseUnityRes = new BaseUnityRes<>(true, "", type);
            AdvChannel.callUnity("advOnClose", baseUnityRes.toJsonString());
        }

        @Override
        public void onComplete(String type) {
            BaseUnityRes<String> baseUnityRes = new BaseUnityRes<>(true, "", type);
            AdvChannel.callUnity("advOnComplete", baseUnityRes.toJsonString());
        }

        // The reward event always reports success, so Unity must read isRewardValid inside
        // AdvReward.
        @Override
        public void onReward(String type, boolean isRewardValid, String json) {
            AdvReward advReward = new AdvReward(type, isRewardValid, json);
            BaseUnityRes<AdvReward> baseUnityRes = new BaseUnityRes<>(true, "", advReward);
            AdvChannel.callUnity("advOnReward", baseUnityRes.toJsonString());
        }
    };

    public static void init(boolean debug) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            Bundle params = new Bundle();
            params.putBoolean(AdvBundleKey.DEBUG, debug);
            SoraAdvPlugin.INSTANCE.init(activity, params, CALLBACK);
        }
    }

    /**
     * The config string is stored under AD_ID and the scene number under ORIENTATION; the ad type
     * is always REWARD.
     */
    public static void loadRewardAdv(String config, int scene) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            Bundle params = new Bundle();
            params.putString(AdvBundleKey.AD_ID, config);
            params.putInt(AdvBundleKey.ORIENTATION, scene);
            SoraAdvPlugin.INSTANCE.loadAdv(activity, AdvType.REWARD, params);
        }
    }

    public static void playRewardAdv() {
        Activity activity = checkGameActivity();
        if (activity != null) {
            // Play sends no Bundle, only the REWARD type.
            SoraAdvPlugin.INSTANCE.playAdv(activity, AdvType.REWARD, null);
        }
    }

    public static void setPlatformUserId(String userId) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            String soraPlatform = SoraMetaUtils.INSTANCE.getMetaDataValueString(activity, SoraSdkProxy.SORA_PLATFORM_KEY);
            if (PLATFORM_4399.equals(soraPlatform)) {
                return;
            }
            // The OAID and IMEI are read only after the platform check, so that platform never
            // triggers these device lookups.
            String oaId = DeviceUtil.INSTANCE.getOAId();
            String imei = DeviceUtil.INSTANCE.getImei(activity);
            Bundle params = new Bundle();
            params.putString(AdvBundleKey.OA_ID, oaId);
            params.putString(AdvBundleKey.IMEI, imei);
            SoraAdvPlugin.INSTANCE.setPlatformId(userId, params);
        }
    }

    /**
     * Sends body to the method named by method on the Unity object soraAndroidChannel; any
     * exception is caught and logged, so a failed send never propagates back into the ad plugin
     * that fired the callback.
     */
    private static void callUnity(String method, String body) {
        try {
            UnityPlayer.UnitySendMessage("soraAndroidChannel", method, body);
            System.out.println("UnityChannel: Call soraAndroidChannel." + method + " success, body - " + body);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("UnityChannel: Call soraAndroidChannel." + method + " failed, body - " + body + " reason - " + e.getMessage());
        }
    }

    /**
     * Returns the runtime's game activity, or null after logging; callers treat null as a reason
     * to skip silently. The getter is called twice, so the value returned is the second read.
     */
    private static Activity checkGameActivity() {
        if (SoraPluginRuntime.INSTANCE.getGameActivity() == null) {
            System.out.println("Game MainActivity Object is null");
            return null;
        }
        return SoraPluginRuntime.INSTANCE.getGameActivity();
    }
}
