/*
 * Adapts the "Game9" ad platform to IAdvEvent and forwards every outcome to the given
 * IAdvPlayerCallback. Initialisation runs in stages: the base class fetches a JSON parameter
 * string, init reads the app id and reward ad id from it, the ad SDK is initialised and then
 * started, and isInit is set only when start succeeds. Until then loadAdv and playAdv ignore
 * calls. Only the reward type is handled, and the work goes to the shared Game9AdvReward instance.
 */
package com.evrano.adv

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import cn.sirius.nga.NGAdSdk
import cn.sirius.nga.config.NGAdConfig
import cn.sirius.nga.config.NGCustomController
import org.json.JSONObject

class Game9Adv(private val callback: IAdvPlayerCallback) : SoraAdvEventImpl() {

    companion object{
        /**
         * Kept in the companion so Game9AdvReward can read it as the reward user id without a
         * reference to this object; setPlatformId overwrites it.
         */
        private var userId = ""
        val getUserId get() = userId
        @JvmStatic
        fun onAppCreate(application: Application) {

        }
    }

    private var isInit =false
    private var rewardAdId = ""

    /**
     * Example: {"app_id":"a1","reward_ad_id":"r1"} continues, while a blank or missing key fails
     * before the SDK is touched.
     */
    override fun init(activity: Activity, bundle: Bundle, params: String) {
        val paramObj = JSONObject(params)
        val appId = paramObj.optString("app_id","")
        rewardAdId = paramObj.optString("reward_ad_id","")
        if (appId.isBlank() || rewardAdId.isBlank()){
            callback.init(false,getAdvTypeId(),10005,"adv platform init failed, appId and rewardAdId can not be empty")
            return
        }
        val config = NGAdConfig.Builder()
            .setAppId(appId)
            .setCustomController(object :NGCustomController(){

            })
            .build()

        NGAdSdk.init(activity,config,object :NGAdSdk.Callback{
            override fun success() {
                start(activity)
            }
            override fun fail(code: Int, msg: String?) {
                callback.init(false,getAdvTypeId(),code,msg?: "初始化失败")
            }
        })
    }

    override fun getAdvTypeId() = "Game9"

    override fun initFailed(code: Int, error: String) {
        callback.init(false,getAdvTypeId(),code,error)
    }

    override fun loadAdv(activity: Activity, type: String, params: Bundle) {
        if (isInit){
            when(type){
                AdvType.REWARD -> {
                    // The caller's Bundle is changed in place to carry the configured reward ad
                    // id.
                    params.putString(AdvBundleKey.AD_ID,rewardAdId)
                    Game9AdvReward.getInstance().load(activity,params,callback)
                }
            }
        }
    }

    override fun playAdv(activity: Activity, type: String, container: ViewGroup?) {
        if (isInit){
            when(type){
                AdvType.REWARD -> {
                    Game9AdvReward.getInstance().play(activity, callback)
                }
            }
        }
    }

    override fun setPlatformId(id: String, bundle: Bundle) {
        userId = id
    }



    private fun start(context: Context){
        NGAdSdk.start(object :NGAdSdk.Callback{
            override fun success() {
                isInit = true
                callback.init(true,getAdvTypeId())
            }

            override fun fail(code: Int, msg: String?) {
                callback.init(false,getAdvTypeId(),code,msg?: "初始化失败")
            }
        })
    }
}
