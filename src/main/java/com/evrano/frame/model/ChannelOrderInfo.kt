/*
 * Order data read from JSON through Gson; each getter returns a non-null value, substituting an
 * empty string or 0.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class ChannelOrderInfo(

    @SerializedName("order_id")
    var orderId: String? = "",
    @SerializedName("product_id")
    var productId: String? = "",
    @SerializedName("prepare_id")
    var prepareId:String? = "",
    var price: Int? = 0
){
    /**
     * Replaces null constructor arguments with defaults; the fields stay nullable vars, so a later
     * null assignment is still possible and the getters fall back again.
     */
    init {
        orderId = orderId ?: ""
        productId = productId ?: ""
        prepareId = prepareId ?: ""
        price = price ?: 0
    }

    fun  getChannelOrderId(): String {
        return orderId ?: ""
    }
    fun  getChannelProductId(): String {
        return productId ?: ""
    }

    fun getChannelPrepareId(): String {
        return prepareId ?: ""
    }

    fun getChannelPrice(): Int {
        return price ?: 0
    }
}
