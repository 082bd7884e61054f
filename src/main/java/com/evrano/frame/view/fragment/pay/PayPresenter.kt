/*
 * Turns view requests into PayEngine network calls and passes the results back to the PayContract
 * view. createdDevOrder sends a payment order built from a developer order, and getPaymentMethod
 * fetches the pay type list. Both calls go through requestDoNotRetry with an AnimObserver bound to
 * the view.
 */
package com.evrano.frame.view.fragment.pay

import com.evrano.frame.engine.PayEngine
import com.evrano.frame.model.ChannelOrderInfo
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.PayMethod
import com.evrano.frame.model.request.PaymentOrderReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.mvp.SoraBasePresenter

class PayPresenter(view: PayContract.View) : SoraBasePresenter<PayContract.View>(view), PayContract.Presenter {

    override fun createdDevOrder(payTypeId: Int, orderInfo: CreateDevOrder) {
        // Slots not taken from orderInfo keep their defaults.
        val paymentOrderReq =
            PaymentOrderReq(payTypeId = payTypeId, developerUserId = orderInfo.developerUserId, developerOrderId = orderInfo.developerOrderId, serverId = orderInfo.serverId, product = orderInfo.productId, productName = orderInfo.productName, productDesc = orderInfo.productDesc, gateUserId = orderInfo.gateUserId, price = orderInfo.totalPrice, currency = orderInfo.currency)
        PayEngine.getInstance()
                .requestDoNotRetry(PayEngine.getInstance().service.paymentOrder(paymentOrderReq), object : AnimObserver<ChannelOrderInfo>(view) {
            override fun onSuccess(t: ChannelOrderInfo) {
                // The view is nullable here, so the result is simply dropped if no view is
                // attached.
                view?.createdOrder(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                // The base observer's failure handling runs first and the view is told afterwards;
                // a null message reaches the view as an empty string.
                super.onFailure(code, msg)
                view?.createOrderFailed(code, msg ?: "")
            }
        })
    }

    override fun getPaymentMethod() {
        val call = PayEngine.getInstance().service.getPayTypeList()
        PayEngine.getInstance().requestDoNotRetry(call, object : AnimObserver<List<PayMethod>>(view) {
            override fun onSuccess(t: List<PayMethod>) {
                view?.getPaymentMethod(t)
            }
        })
    }


}
