/*
 * Sends payment init and pay calls to a channel class that is found by name at run time. Neither
 * method holds on to the class: each call looks it up again and gets its object through a static
 * getInstance, cast to IPayFactory.
 */
package com.evrano.pay.plugin

import android.app.Activity

object SoraPayPlugin {

    private const val PAY_PKG_NAME = "com.evrano.pay."

    fun init(activity: Activity, channel: String) {
        // Channel "wx" resolves to com.evrano.pay.WXPay, because the name is uppercased and given a
        // Pay suffix.
        val payClassName = "${channel.uppercase()}Pay"
        try {
            // A missing class, a missing or non-static getInstance, or an object that does not
            // implement IPayFactory all throw and end in the catch below.
            val clazz = Class.forName("$PAY_PKG_NAME$payClassName")
            val method = clazz.getMethod("getInstance")
            val obj = method.invoke(null) as IPayFactory
            obj.init(activity)
        } catch (ex: Exception) {
            ex.printStackTrace()
            println("初始化${payClassName}失败")
        }
    }

    fun pay(activity: Activity, channel: String, param: ChannelPayParam) {
        val payClassName = "${channel.uppercase()}Pay"
        try {
            val clazz = Class.forName("$PAY_PKG_NAME$payClassName")
            val method = clazz.getMethod("getInstance")
            val obj = method.invoke(null) as IPayFactory
            obj.pay(activity, param)
        } catch (ex: Exception) {
            ex.printStackTrace()
            println("初始化${payClassName}失败")
            // Unlike init, a failed lookup here also reports code -1 to the caller's callback,
            // with a fixed message when the exception has none.
            param.callback.onPayFail(-1, ex.message ?: "反射失败")
        }
    }
}
