/*
 * Holds the Bundle keys under which ad parameters travel; Game9AdvReward reads AD_ID, which
 * Game9Adv fills in, and ORIENTATION, which defaults to vertical.
 */
package com.evrano.adv

/**
 * @description 广告网络传输数据键值存储类
 */
object AdvBundleKey {
    const val AD_ID = "adId"
    const val USER_ID = "userId"
    const val USER_DATA = "userData"
    //广告位的真实宽高,自动适配的广告则为0
    const val CONTAINER_WIDTH = "containerWidth"
    const val CONTAINER_HEIGHT = "containerHeight"
    //广告物料显示方向 1竖2横
    const val ORIENTATION = "orientation"
    //扩展数据 json{}
    const val EXTRA = "extraData"

    const val IMEI = "imei"
    const val OA_ID = "oaId"
    //是否测试环境
    const val DEBUG = "isDebug"
}
