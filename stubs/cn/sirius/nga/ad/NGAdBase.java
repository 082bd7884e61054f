// Stand-in for the NGA ad SDK: listener types of its ad requests.
package cn.sirius.nga.ad;

public interface NGAdBase {
    interface RewardVideoAdListener {
        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onError(int code, String msg);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }
}
