package com.evrano.notify

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-process event bus: an event dispatched on a topic reaches, on the caller's thread, every
 * listener registered for that topic.
 */
object Taraxacum {

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<ILandingListener>>()

    fun registerLandingListener(listener: ILandingListener, vararg topics: String) {
        for (topic in topics) {
            listeners.getOrPut(topic) { CopyOnWriteArrayList() }.addIfAbsent(listener)
        }
    }

    fun unregisterLandingListener(listener: ILandingListener, vararg topics: String) {
        for (topic in topics) {
            listeners[topic]?.remove(listener)
        }
    }

    fun dispatchEvent(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
        listeners[topic]?.forEach { it.onLanding(topic, msgCode, resultCode, obj) }
    }
}
