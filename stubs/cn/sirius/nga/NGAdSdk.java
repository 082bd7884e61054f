// Stand-in for the NGA ad SDK (no ad network here): init needs an app id, start needs init.
package cn.sirius.nga;

import android.content.Context;

import cn.sirius.nga.ad.NGAdManager;
import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {
    private static NGAdConfig config;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, NGAdConfig adConfig, Callback callback) {
        if (adConfig.getAppId().isEmpty()) {
            callback.fail(40000, "NGA: empty app id");
            return;
        }
        config = adConfig;
        callback.success();
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(40001, "NGA: init first");
            return;
        }
        started = true;
        callback.success();
    }

    public static boolean isStarted() {
        return started;
    }

    public static NGAdManager getAdManager() {
        return new NGAdManager();
    }
}
