package com.evrano.network

/**
 * The server's answer envelope: {"code": .., "msg": .., "data": ..}.
 */
class NetworkResult<out T>(val code: Int, val msg: String?, val data: T) {

    companion object {
        private var successCode = 200

        /**
         * The code that marks a successful answer.
         */
        @JvmStatic
        fun setSuccessCode(code: Int) {
            successCode = code
        }
    }

    val isSuccess: Boolean
        get() = code == successCode
}
