package com.evrano.plugin.model

/**
 * 初始化回调数据，返回平台名称等基础信息。
 */
data class AdvInit(
      val code: Int,
      val platform: String
)
