// Stand-in for ByteDance's ad conversion SDK: attaches to AppLog and does nothing more here.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        System.out.println("BDConvert attached to AppLog");
    }
}
