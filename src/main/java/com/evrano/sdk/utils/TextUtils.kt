package com.evrano.sdk.utils

/**
 * Accepts non-null strings of 3 to 30 characters inclusive; null returns false.
 */
object TextUtils {

    fun isLegalAccountOrPwd(content: String?): Boolean {
        if (content == null) {
            return false
        }
        return content.length in 3..30
    }
}
