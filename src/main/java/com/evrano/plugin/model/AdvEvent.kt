package com.evrano.plugin.model

/**
 * 广告事件数据模型，对应 Unity 侧事件编码与广告类型。
 */
data class AdvEvent( val code: Int, val type: String)
