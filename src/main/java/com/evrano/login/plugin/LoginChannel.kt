/*
 * Channel strings are uppercased into class names, so BLG loads com.evrano.login.BILIBILILogin and
 * M4399 loads 4399Login.
 */
package com.evrano.login.plugin

/**
 * Passed to SoraLoginPlugin.login, "taptap" loads com.evrano.login.TAPTAPLogin.
 */
enum class LoginChannel(val channel: String) {

    VISITOR("visitor"),
    ACCOUNT("account"),
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    TAP_TAP("taptap"),
    PHONE("phone"),
    M4399("4399"),
    BLG("bilibili"),
}
