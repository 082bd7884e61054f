/*
 * Holds shared string constants: the signing algorithm name and the names used for the splash
 * screen resource and the game main activity.
 */
package com.evrano.frame.constant

/**
 * Description - 常量
 */
object Constant {


    const val SIGN_ALGORITHM = "HMAC-SHA256"


    /**
     * 闪屏页的res
     */
    const val splashScreenResName = "soraSplashScreenResName"

    const val gameMainActivityName = "soraGameMainActivity"

}
