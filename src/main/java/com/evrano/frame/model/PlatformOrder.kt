/*
 * Holds one immutable order that pairs a developer's purchase request with the SDK side's order,
 * product and prepare ids and its price. The companion's createByDevOrder builds it from a
 * CreateDevOrder: it copies the product, price, user, server, callback and sandbox fields and adds
 * the four SDK values passed in.
 */
package com.evrano.frame.model

/**
 * Defaults read earlier parameters, so productName "Gem" with productCount 3 gives productDesc
 * "Gem x 3", and price 100 with that count gives totalPrice 300.
 */
data class PlatformOrder(
    // product info
    val productName: String,
    val productCount: Int = 1,
    val productDesc: String = "$productName x $productCount",
    val productId: String,

    // price
    val price: Int,
    val totalPrice: Int = price * productCount,
    val currency: String,


    val gateUserId: String, // uid
    val developerUserId: String, // user id

    val developerOrderId: String, // order id

    val serverId: String, // server id
    val callbackUrl: String = "", // callback url
    val sandBox: Boolean = false, // sandbox order
    val sdkOrderId: String,


    // sdk side order info
    val sdkProductId: String,
    val sdkPrepareId: String,
    val sdkPrice: Int
) {
    companion object {
        fun createByDevOrder(
            sdkOrderId: String,
            sdkProductId: String,
            sdkPrepareId: String,
            sdkPrice: Int,
            devOrder: CreateDevOrder
        ): PlatformOrder {
            // productDesc and totalPrice are taken from devOrder, not recomputed by the defaults
            // above.
            return PlatformOrder(
                productName = devOrder.productName,
                productCount = devOrder.productCount,
                productDesc = devOrder.productDesc,
                productId = devOrder.productId,
                price = devOrder.price,
                totalPrice = devOrder.totalPrice,
                currency = devOrder.currency,
                gateUserId = devOrder.gateUserId,
                developerUserId = devOrder.developerUserId,
                developerOrderId = devOrder.developerOrderId,
                serverId = devOrder.serverId,
                callbackUrl = devOrder.callbackUrl,
                sandBox = devOrder.sandBox,
                sdkOrderId = sdkOrderId,
                sdkProductId = sdkProductId,
                sdkPrepareId = sdkPrepareId,
                sdkPrice = sdkPrice
            )
        }
    }
}
