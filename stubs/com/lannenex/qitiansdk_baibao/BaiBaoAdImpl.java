// Stand-in for the BaiBao vendor SDK's ads (ad services are not rebuilt): no ad ever loads.
package com.lannenex.qitiansdk_baibao;

import android.app.Activity;
import android.content.Context;

import com.lannenex.qitiansdk_core.interfaces.IAd;

public class BaiBaoAdImpl implements IAd {
    private RewardAdListener listener;

    public BaiBaoAdImpl(Activity activity) {
    }

    @Override
    public void init(Context context, String appKey) {
        System.out.println("BaiBao ad initialized " + appKey);
    }

    @Override
    public void preload(String transId, String mediaId, String mediaKey, String slotId, String section,
                        String userId, String sourceExtra, String ext, String distinctId) {
        if (listener != null) listener.onAdFailed(-1);
    }

    @Override
    public void show() {
        if (listener != null) listener.onAdFailed(-1);
    }

    @Override
    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }
}
