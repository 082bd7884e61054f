package com.evrano.pay.plugin

/**
 * Payment request for one channel. Only callback is required; every other field has a default.
 */
data class ChannelPayParam(
    /*渠道号*/
    val channel: String = "",
    /*订单号*/
    val orderId: String = "",
    /*价格*/
    val price: Int = 0,
    /*商品名称*/
    val productName: String = "",
    /*商品id*/
    val productId: String = "",
    /*商品描述*/
    val productDesc: String = "",
    /*回调地址*/
    val notifyUrl: String = "",
    /*渠道扩展信息*/
    val payExt: String = "",
    /*扩展字段*/
    val extra: String = "extra",
    /*支付方式*/
    val payTypeId: Int = 0,
    /*支付的回调*/
    val callback: IPayCallback
)
