package com.evrano.common.utils

object SoraTextUtil {

    fun isNullOrBlank(text: String?): Boolean {
        return text.isNullOrBlank()
    }
}
