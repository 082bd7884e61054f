// Stand-in for the NGA ad SDK: makes the ad loaders.
package cn.sirius.nga.ad;

import android.app.Activity;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.config.AdPlacement;

public class NGAdManager {

    public AdNative createAdNative(Activity activity) {
        return new AdNative();
    }

    public static class AdNative {
        /**
         * Fails before the SDK has started or without a placement id; otherwise the ad is loaded
         * and cached at once.
         */
        public void loadRewardVideoAd(AdPlacement placement, NGAdBase.RewardVideoAdListener listener) {
            if (!NGAdSdk.isStarted()) {
                listener.onError(40002, "NGA: sdk not started");
            } else if (placement.getCodeId().isEmpty()) {
                listener.onError(40003, "NGA: empty placement id");
            } else {
                System.out.println("NGA load " + placement);
                NGRewardVideoAd ad = new NGRewardVideoAd(placement);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        }
    }
}
