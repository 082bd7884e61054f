// Stand-in for the google payment plugin; see ChannelPay.
package com.evrano.pay;

public class GOOGLEPay extends ChannelPay {
    private static final GOOGLEPay INSTANCE = new GOOGLEPay();

    private GOOGLEPay() {
        super("google");
    }

    public static GOOGLEPay getInstance() {
        return INSTANCE;
    }
}
