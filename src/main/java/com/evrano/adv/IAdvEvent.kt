/*
 * Contract for an ad platform adapter: init, setPlatformId for the user id, loadAdv to preload and
 * playAdv to show a given AdvType.
 */
package com.evrano.adv

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

interface IAdvEvent {
    /**
     * 初始化
     */
    fun init(activity: Activity, bundle: Bundle)

    /**
     *预加载广告
     */
    fun loadAdv(activity: Activity, type:String, params: Bundle)

    /**
     * 展示广告
     */
    fun playAdv(activity: Activity,type:String, container: ViewGroup?)

    /**
     * 传递上的用户平台信息
     */
    fun setPlatformId(id:String,bundle: Bundle)
}
