/*
 * Vendor payment contract: init with a Context, then pay an Order; the outcome is a result string,
 * a cancellation or a coded failure.
 */
package com.lannenex.qitiansdk_core.interfaces;

import android.content.Context;

import com.lannenex.qitiansdk_core.model.Order;

public interface IPayment {
    void init(Context context);

    void pay(Order order, PaymentCallback callback);

    interface PaymentCallback {
        void onSuccess(String paymentResult);
        void onCancel();
        void onFailure(int code, String message);
    }
}
