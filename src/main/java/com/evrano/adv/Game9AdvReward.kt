/*
 * Loads and shows one reward video through the ad SDK and turns its listener events into
 * IAdvPlayerCallback calls. load builds a placement from the Bundle's ad id and orientation, and
 * the shared loadListener keeps the returned ad; onLoad(true) is sent only once the video is
 * cached. play attaches an interaction listener to the stored ad and shows it. The ad is a field
 * of the single instance, so each load replaces the ad that the next play shows.
 */
package com.evrano.adv

import android.app.Activity
import android.os.Bundle
import cn.sirius.nga.NGAdSdk
import cn.sirius.nga.ad.NGAdBase
import cn.sirius.nga.ad.NGRewardVideoAd
import cn.sirius.nga.config.AdPlacement

/**
 * Process-wide single instance; the last caller of load or play owns the callback that all ad
 * events go to.
 */
class Game9AdvReward {

    companion object{
        private var instance: Game9AdvReward? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Game9AdvReward {
            if (instance == null) {
                synchronized(Game9AdvReward::class.java) {
                    if (instance == null) {
                        instance = Game9AdvReward()
                    }
                }
            }
            return instance!!
        }
    }
    /**
     * Set by both onRewardVideoAdLoad and onRewardVideoCached, so play may find an ad before
     * onLoad(true) has been sent.
     */
    private var rewardVideoAd: NGRewardVideoAd? = null

    private var callback: IAdvPlayerCallback? = null

    private val loadListener = object :NGAdBase.RewardVideoAdListener{
        override fun onRewardVideoAdLoad(ad: NGRewardVideoAd) {
            rewardVideoAd = ad
        }

        // Load errors reach the callback with the SDK's code, and a default message if msg is
        // null.
        override fun onError(code: Int, msg: String?) {
            callback?.onLoad(false,AdvType.REWARD,code,msg?: "加载失败")
        }

        override fun onRewardVideoCached(ad: NGRewardVideoAd) {
            rewardVideoAd = ad
            callback?.onLoad(true,AdvType.REWARD)
        }
    }


    fun load(activity: Activity, params: Bundle, callback: IAdvPlayerCallback) {

        this.callback = callback
        val adId = params.getString(AdvBundleKey.AD_ID,"")
        // A missing orientation defaults to vertical, which requests a 1080x1920 image; any other
        // value requests 1920x1080.
        val orientation = params.getInt(AdvBundleKey.ORIENTATION,AdvValue.VERTICAL)
        val widthAndHeight = getWidthAndHeight(orientation)
        val adManager = NGAdSdk.getAdManager()
        adManager.createAdNative(activity).loadRewardVideoAd(
            AdPlacement.Builder()
                .setCodeId(adId) //广告位id
                .setOrientation(getOrientation(orientation))  //	设置拉取广告或视频的方向
                .setUserID(Game9Adv.getUserId) //激励视频服务器验证的用户信息
                .setImageAcceptedSize(widthAndHeight.first, widthAndHeight.second) //ad size
                .build()
            ,loadListener
        )
    }

    fun play(activity: Activity, callback: IAdvPlayerCallback) {
        this.callback = callback
        // When no ad is stored, the branch after ?: reports a not-ready play failure with code -1.
        rewardVideoAd?.run {
            setRewardAdInteractionListener(object : NGRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // Here callback is play's parameter, not the field, so events go to the
                    // callback passed to this play call.
                    callback?.onPlay(true,AdvType.REWARD)
                }

                override fun onAdVideoBarClick() {
                    callback?.onClick(AdvType.REWARD)
                }

                override fun onAdClose() {
                    callback?.onClose(AdvType.REWARD)
                }

                override fun onVideoComplete() {
                    callback?.onComplete(AdvType.REWARD)
                }

                override fun onVideoError() {
                    callback?.onPlay(false,AdvType.REWARD,-1,"播放失败")
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    // Only a valid reward is forwarded; an invalid one produces no callback, and
                    // rewardType and extraInfo are not passed on.
                    if (isRewardValid){
                        callback?.onReward(AdvType.REWARD,true)
                    }
                }

                override fun onSkippedVideo() {
                    callback?.onSkip(AdvType.REWARD)
                }
            })
            showRewardVideoAd(activity)
        }?: run {
            callback?.onPlay(false,AdvType.REWARD,-1,"广告还未就绪")
        }
    }

    private fun getWidthAndHeight(sdkOrientation:Int): Pair<Int,Int>{
        return when(sdkOrientation){
            AdvValue.VERTICAL -> Pair(1080,1920)
            else ->  Pair(1920,1080)
        }
    }

    // SDK 方向值: 1竖 2横
    private fun getOrientation(sdkOrientation:Int): Int{
        return when(sdkOrientation){
            AdvValue.VERTICAL -> 1
            else ->  2
        }
    }
}
