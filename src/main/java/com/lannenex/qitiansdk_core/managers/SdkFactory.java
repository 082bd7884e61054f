/*
 * Chooses the vendor implementation of login, payment, ad and push from a static vendor setting,
 * which defaults to BAIBAO. Each create call returns a new instance. BAIBAO is the only vendor
 * with a case; every other vendor throws IllegalArgumentException. SdkManager.initialize sets the
 * vendor before creating the managers.
 */
package com.lannenex.qitiansdk_core.managers;

import android.app.Activity;

import com.lannenex.qitiansdk_baibao.BaiBaoAdImpl;
import com.lannenex.qitiansdk_baibao.BaiBaoLoginImpl;
import com.lannenex.qitiansdk_baibao.BaiBaoPaymentImpl;
import com.lannenex.qitiansdk_baibao.BaiBaoPushImpl;
import com.lannenex.qitiansdk_core.interfaces.IAd;
import com.lannenex.qitiansdk_core.interfaces.ILogin;
import com.lannenex.qitiansdk_core.interfaces.IPayment;
import com.lannenex.qitiansdk_core.interfaces.IPush;

public class SdkFactory {
    public enum Vendor {
        HUAWEI, RONGYAO, XIAOMI, OPPO, VIVO,JIUYOU,BAIBAO
    }

    /**
     * Public and mutable; a change affects later create calls and SdkManager's OAID switch, but
     * not managers that are already built.
     */
    public static Vendor currentVendor = Vendor.BAIBAO;

    public static void setVendor(Vendor vendor) {
        currentVendor = vendor;
    }

    public static ILogin createLogin() {
        switch (currentVendor) {
            case BAIBAO: return new BaiBaoLoginImpl();
            default: throw new IllegalArgumentException();
        }
    }

    public static IPayment createPayment() {
        switch (currentVendor) {
            case BAIBAO: return new BaiBaoPaymentImpl();
            default: throw new IllegalArgumentException();
        }
    }

    public static IAd createAd(Activity activity) {
        switch (currentVendor) {
            // The ad implementation is the only one whose constructor takes the Activity.
            case BAIBAO: return new BaiBaoAdImpl(activity);
            default: throw new IllegalArgumentException();
        }
    }

    public static IPush createPush() {
        switch (currentVendor) {
            case BAIBAO: return new BaiBaoPushImpl();
            default: throw new IllegalArgumentException();
        }
    }
}
