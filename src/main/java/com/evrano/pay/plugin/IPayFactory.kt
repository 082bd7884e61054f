/*
 * Contract each payment channel class loaded by name implements: init, then pay.
 */
package com.evrano.pay.plugin

import android.app.Activity

interface IPayFactory {

    fun init(activity: Activity)

    fun pay(activity: Activity, param: ChannelPayParam)

}
