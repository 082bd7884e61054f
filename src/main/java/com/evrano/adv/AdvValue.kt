/*
 * Orientation values stored under AdvBundleKey.ORIENTATION; Game9AdvReward treats anything but 1
 * as landscape.
 */
package com.evrano.adv

object AdvValue {
       // 竖屏
       const val VERTICAL = 1
    // 横屏
       const val HORIZONTAL = 2
}
