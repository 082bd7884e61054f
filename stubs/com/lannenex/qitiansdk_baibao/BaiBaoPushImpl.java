// Stand-in for the BaiBao vendor SDK's push (no push service here): calls are printed.
package com.lannenex.qitiansdk_baibao;

import android.app.Activity;

import com.lannenex.qitiansdk_core.interfaces.IPush;

public class BaiBaoPushImpl implements IPush {
    @Override
    public void init(boolean debug, Activity context) {
        System.out.println("BaiBao push initialized");
    }

    @Override
    public void register() {
        System.out.println("BaiBao push register");
    }

    @Override
    public void unregister() {
        System.out.println("BaiBao push unregister");
    }

    @Override
    public void setPushCallback(PushCallback callback) {
    }
}
