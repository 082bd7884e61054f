package com.evrano.adv

/**
* @description 广告类型标识
*/
object AdvType {
    /**
     * 开屏
     */
    const val SPLASH = "open"
    /**
     * 激励视频
     */
    const val REWARD = "reward"
    /**
     * 信息流
     */
    const val INFORMATION = "information"
    /**
     * 信息流-待反馈
     */
    const val DRAW_FLOW = "draw"
    /**
     * 全屏视频
     */
    const val FULL = "full"
    /**
     * 插屏
     */
    const val INTER = "inter"
    /**
     * 插屏全屏视频广告
     */
    const val INTER_FULL = "inter_full"
    /**
     * 横幅
     */
    const val BANNER = "banner"
}
