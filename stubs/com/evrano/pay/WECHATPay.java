// Stand-in for the wechat payment plugin; see ChannelPay.
package com.evrano.pay;

public class WECHATPay extends ChannelPay {
    private static final WECHATPay INSTANCE = new WECHATPay();

    private WECHATPay() {
        super("wechat");
    }

    public static WECHATPay getInstance() {
        return INSTANCE;
    }
}
