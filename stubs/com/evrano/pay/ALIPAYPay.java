// Stand-in for the alipay payment plugin; see ChannelPay.
package com.evrano.pay;

public class ALIPAYPay extends ChannelPay {
    private static final ALIPAYPay INSTANCE = new ALIPAYPay();

    private ALIPAYPay() {
        super("alipay");
    }

    public static ALIPAYPay getInstance() {
        return INSTANCE;
    }
}
