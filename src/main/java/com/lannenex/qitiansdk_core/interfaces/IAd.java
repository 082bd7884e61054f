/*
 * Contract for a rewarded ad vendor: it is initialized with an app key, preloads a slot described
 * by identifying strings, shows it, and reports progress through the listener. The Activity
 * overloads of preload and show default to doing nothing. An implementation only has to provide
 * the Activity-free versions unless callers use the Activity ones.
 */
package com.lannenex.qitiansdk_core.interfaces;

import android.app.Activity;
import android.content.Context;

public interface IAd {
    void init(Context context, String appKey);

    default void preload(Activity activity,
                         String transId,
                         String mediaId,
                         String mediaKey,
                         String slotId,
                         String section,
                         String userId,
                         String sourceExtra,
                         String ext,
                         String distinctId) {
    }

    void preload(String transId,
                 String mediaId,
                 String mediaKey,
                 String slotId,
                 String section,
                 String userId,
                 String sourceExtra,
                 String ext,
                 String distinctId);

    default void show(Activity activity) {
    }

    void show();

    void setAdListener(RewardAdListener listener);

    /**
     * Events from load through dismissal; reward verification and reward failure are reported
     * apart from showing.
     */
    interface RewardAdListener {
        void onAdLoaded();
        void onAdShowed();
        void onAdFailed(int errorCode);
        void onRewardVerified();
        void onRewardFailed(String reason);
        void onAdDismissed();
    }
}
