package com.evrano.adv

/**
 * Code -1 and an empty msg are the defaults used on success; failures carry SDK codes or local
 * ones such as 10005.
 */
interface IAdvPlayerCallback {
    /**
     *@param Success 是否加载完成
     */
    fun onLoad(success: Boolean, type: String, code:Int = -1, msg: String = "")

    /**
     *@param Success 是否播放成功
     */
    fun onPlay(success: Boolean, type: String, code:Int = -1, msg:String = "")

    fun onClick(type: String)

    fun onClose(type: String)
    //视频播放完成
    fun onComplete(type: String)
    /**
     * @param Success 初始化是成功
     */
    fun init(success: Boolean,platform: String, code:Int = -1, msg:String = "")

    fun onSkip(type: String)

    /**
     * @param isRewardValid 奖励是否合法
     */
    fun onReward(type:String,isRewardValid:Boolean, json:String = "")
}
