package com.evrano.notify

/**
 * Receives the events of the topics it was registered for with Taraxacum.
 */
interface ILandingListener {
    fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?)
}
