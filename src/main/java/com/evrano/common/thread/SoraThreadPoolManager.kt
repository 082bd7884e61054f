package com.evrano.common.thread

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * One shared pool for background work of the SDK.
 */
class SoraThreadPoolManager private constructor() {

    companion object {
        @Volatile
        private var instance: SoraThreadPoolManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SoraThreadPoolManager {
            if (instance == null) {
                instance = SoraThreadPoolManager()
            }
            return instance!!
        }
    }

    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(4)

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    fun executeDelayed(delayMillis: Long, task: Runnable) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }
}
