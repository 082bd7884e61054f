/*
 * Runs the shared first stage of adapter initialisation. It requests the list of ad channels
 * through PayEngine and picks the one whose iaaType equals getAdvTypeId. It then requests that
 * channel's parameter string and hands it to the subclass's three-argument init. A failure at any
 * step ends in initFailed instead.
 */
package com.evrano.adv

import android.app.Activity
import android.os.Bundle
import com.evrano.frame.engine.PayEngine
import com.evrano.frame.model.AdvChannel
import com.evrano.frame.model.AdvParams
import com.evrano.frame.observer.DirectObserver

abstract class SoraAdvEventImpl:IAdvEvent {

    abstract fun getAdvTypeId(): String

    abstract fun init(activity: Activity, bundle: Bundle, params: String)

    abstract fun initFailed(code:Int, error:String)

    override fun init(activity: Activity, bundle: Bundle) {
        val service = PayEngine.getInstance().service
        PayEngine.getInstance().request(service.getIaaTypeList(),object :DirectObserver<List<AdvChannel>>(){
            override fun onSuccess(model: List<AdvChannel>) {
                getIaaParams(activity,bundle,model)

            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                initFailed(code,msg?: "获取广告平台列表失败")
            }
        })
    }
    private fun getIaaParams(activity: Activity, bundle: Bundle, advChannelList: List<AdvChannel>){
        // An empty list fails with 10002 and a list with no match fails with 10003; if several
        // channels match, only the first is used.
        if (advChannelList.isNotEmpty()){
            val adv =
                advChannelList.firstOrNull { it.iaaType == getAdvTypeId() }
            adv?.let {
                val service = PayEngine.getInstance().service
                PayEngine.getInstance().request(service.getIaaParams(it.iaaTypeId),object :DirectObserver<AdvParams>(){
                    override fun onSuccess(model: AdvParams) {
                        // Calls the abstract three-argument overload with the fetched parameter
                        // string, not this class's two-argument init.
                        init(activity,bundle, model.iaaParams)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        initFailed(code,msg?: "获取广告参数失败")
                    }

                })
            }?: run {
                initFailed(10003, "未匹配到广告渠道:${getAdvTypeId()}")
            }
        }else{
            initFailed(10002, "广告平台列表为空")
        }
    }
}
