/*
 * Holds the parameters of a purchase order and lets it travel between components as a Parcelable.
 * Defaults derive productDesc and totalPrice from earlier parameters: name "Gem", count 3 and
 * price 10 give "Gem x 3" and 30. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.evrano.frame.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 创建订单
 * @param productName            商品名
 * @param productCount           商品数量
 * @param productDesc            商品描述
 * @param productId              商品id
 * @param price                  价格（无单位）
 * @param totalPrice             总价（无单位）
 * @param currency               商品价格币种
 * @param developerOrderId       厂商订单id
 * @param gateUserId             账号系统userId
 * @param developerUserId        厂商userId
 * @param serverId               服务器id
 * @param callbackUrl            厂商自定义回调地址
 * @param sandBox                是否沙盒模式
 */
data class CreateDevOrder(
    val productName: String,
    val productCount: Int = 1,
    val productDesc: String = "$productName x $productCount",
    val productId: String,
    val price: Int,
    val totalPrice: Int =  price * productCount,
    val currency: String,
    val gateUserId: String,
    val developerUserId: String,
    val developerOrderId: String,
    val serverId: String,
    val callbackUrl: String = "",
    val sandBox: Boolean = false
): Parcelable {
    /**
     * Supplies every argument, so the defaults are not recomputed and productDesc and totalPrice
     * come back as written. A null string becomes empty, and any nonzero byte means sandBox is
     * true.
     */
    constructor(parcel: Parcel): this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ){

    }
    /**
     * Field order here is the parcel layout; adding, removing or reordering a field must be
     * mirrored in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeInt(productCount)
        dest.writeString(productDesc)
        dest.writeString(productId)
        dest.writeInt(price)
        dest.writeInt(totalPrice)
        dest.writeString(currency)
        dest.writeString(gateUserId)
        dest.writeString(developerUserId)
        dest.writeString(developerOrderId)
        dest.writeString(serverId)
        dest.writeString(callbackUrl)
        dest.writeByte((if (sandBox) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android looks up the static CREATOR field to rebuild instances from a parcel; newArray
     * yields an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<CreateDevOrder?> {
        override fun createFromParcel(parcel: Parcel): CreateDevOrder {
            return CreateDevOrder(parcel)
        }

        override fun newArray(size: Int): Array<CreateDevOrder?> {
            return arrayOfNulls(size)
        }
    }
}
