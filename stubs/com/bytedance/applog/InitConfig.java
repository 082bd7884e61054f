// Stand-in for ByteDance AppLog: its start-up configuration.
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;
    private boolean logEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    /**
     * Ignored, as by all setters but setLogEnable; AppLog's InitConfig keeps each.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setOaidEnabled(boolean enable) {
    }

    @Override
    public String toString() {
        return "InitConfig{aid=" + aid + ", channel=" + channel + ", log=" + logEnable + "}";
    }
}
