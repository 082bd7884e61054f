// Stand-in for the BaiBao vendor SDK's payment (billing is not rebuilt): every payment is unpaid.
package com.lannenex.qitiansdk_baibao;

import android.content.Context;

import com.lannenex.qitiansdk_core.interfaces.IPayment;
import com.lannenex.qitiansdk_core.model.Order;

public class BaiBaoPaymentImpl implements IPayment {
    @Override
    public void init(Context context) {
        System.out.println("BaiBao payment initialized");
    }

    @Override
    public void pay(Order order, PaymentCallback callback) {
        callback.onFailure(-1, "BaiBao: not paid");
    }
}
