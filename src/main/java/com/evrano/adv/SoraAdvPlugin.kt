/*
 * Picks the ad platform adapter at run time from the meta-data value under soraAdvPlatform and
 * routes calls to it. onAppCreate calls the adapter class's static onAppCreate. init builds an
 * instance through its IAdvPlayerCallback constructor and starts its init chain. setPlatformId,
 * loadAdv and playAdv do nothing until init has succeeded. One adapter is held here, so a second
 * init replaces the first.
 */
package com.evrano.adv

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.evrano.common.utils.SoraMetaUtils

object SoraAdvPlugin {
    private const val META_DATA_KEY = "soraAdvPlatform"
    private const val ADV_PKG_NAME = "com.evrano.adv."

    private var iAdvEvent:IAdvEvent?=null

    private var initialized = false

    fun onAppCreate(application: Application){
        val adv = SoraMetaUtils.getMetaDataValueString(application, META_DATA_KEY) ?: ""
        if (adv.isBlank()){
            return
        }
        // The meta-data value selects the class: "Game9" loads com.evrano.adv.Game9Adv.
        val clazz = "$adv"+"Adv"
        try {
            val targetClazz = Class.forName(ADV_PKG_NAME + clazz)
            // invoke with a null receiver needs a static method; in Kotlin that is a @JvmStatic
            // companion member such as Game9Adv's.
            val method = targetClazz.getDeclaredMethod("onAppCreate", Application::class.java)
            method.invoke(null,application)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    fun init(activity: Activity, bundle: Bundle,callback: IAdvPlayerCallback){

        val adv = SoraMetaUtils.getMetaDataValueString(activity, META_DATA_KEY) ?: ""
        if (adv.isBlank()){
            return
        }
        val clazz = "$adv"+"Adv"
        try {
            val targetClazz = Class.forName(ADV_PKG_NAME + clazz)
            val constructor = targetClazz.getDeclaredConstructor(IAdvPlayerCallback::class.java)
            constructor.isAccessible = true
            iAdvEvent = constructor.newInstance(callback) as IAdvEvent
            iAdvEvent?.init(activity,bundle)
            // Set before the adapter's own initialisation finishes, which may still fail; the
            // adapter checks its own flag for that.
            initialized = true
        }catch (e:Exception){
            e.printStackTrace()
            callback.init(false,adv)
        }
    }

    fun setPlatformId(id:String, bundle:Bundle){
        if (initialized)
        iAdvEvent?.setPlatformId(id,bundle)
    }

    fun loadAdv(activity: Activity, type: String, params: Bundle){
        if (initialized)
        iAdvEvent?.loadAdv(activity,type,params)
    }

    fun playAdv(activity: Activity,type: String,container: ViewGroup?){
        if (initialized)
        iAdvEvent?.playAdv(activity,type,container)
    }
}
