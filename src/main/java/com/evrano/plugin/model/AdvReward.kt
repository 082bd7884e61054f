package com.evrano.plugin.model

/**
 * 激励广告展示回调，告诉 Unity 是否有权发放奖励。
 */
data class AdvReward(
      val type: String,
      val isRewardValid: Boolean,
      val rewardData: String
)
