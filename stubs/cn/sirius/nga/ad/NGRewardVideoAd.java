// Stand-in for the NGA ad SDK: a loaded reward video. No video is shown: the first showing is
// watched to the end (shown, bar clicked, completed, reward, closed), a later one is skipped.
// The reward is valid only when the placement named the user for server-side checks.
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.config.AdPlacement;

public class NGRewardVideoAd {
    private final AdPlacement placement;
    private RewardAdInteractionListener listener;
    private boolean watched;

    NGRewardVideoAd(AdPlacement placement) {
        this.placement = placement;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) return;
        if (activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        listener.onAdShow();
        if (watched) {
            listener.onSkippedVideo();
        } else {
            watched = true;
            listener.onAdVideoBarClick();
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putString("userId", placement.getUserId());
            listener.onRewardArrived(!placement.getUserId().isEmpty(), 0, extra);
        }
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
