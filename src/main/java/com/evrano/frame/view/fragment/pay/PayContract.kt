/*
 * Payment screen contract: the presenter loads payment methods and creates an order for a chosen
 * pay type, and the view receives the methods, the created order, or a failure.
 */
package com.evrano.frame.view.fragment.pay

import com.evrano.frame.model.ChannelOrderInfo
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.PayMethod
import com.evrano.mvp.SoraBaseContract

interface PayContract {

    interface View : SoraBaseContract.View {
        fun getPaymentMethod(payMethodList:List<PayMethod>)
        fun createdOrder(orderInfo: ChannelOrderInfo)
        fun createOrderFailed(code: Int, message: String)
    }

    interface Presenter : SoraBaseContract.Presenter {
        fun getPaymentMethod()
        fun createdDevOrder(payTypeId:Int,orderInfo: CreateDevOrder)
    }

}
