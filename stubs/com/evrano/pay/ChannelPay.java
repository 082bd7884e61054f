// Stand-in for the payment channel plugins (billing is not rebuilt): a payment is never made and
// answers a failure, unless a test sets paid.
package com.evrano.pay;

import android.app.Activity;

import com.evrano.pay.plugin.ChannelPayParam;
import com.evrano.pay.plugin.IPayFactory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ChannelPay implements IPayFactory {
    public static final int NOT_PAID = 6001;
    /** Set by tests only. */
    public static boolean paid = false;
    /** The channels initialised so far. */
    public static final Set<String> INITIALISED = new CopyOnWriteArraySet<>();
    private final String channel;

    ChannelPay(String channel) {
        this.channel = channel;
    }

    @Override
    public void init(Activity activity) {
        INITIALISED.add(channel);
        System.out.println(channel + " pay initialised");
    }

    @Override
    public void pay(Activity activity, ChannelPayParam param) {
        System.out.println(channel + " pay " + param);
        if (paid) {
            param.getCallback().onPaySuccess();
        } else {
            param.getCallback().onPayFail(NOT_PAID, channel + ": order " + param.getOrderId() + " was not paid");
        }
    }
}
