/*
 * Picks implementations of four frame interfaces by platform name through reflection. Each create
 * method builds a class name from PACKAGE_NAME, the platform string and a fixed suffix, then asks
 * createInstanceFromPath for an instance. If that returns null, the method returns the matching
 * Sora default.
 */
package com.evrano.sdk.utils

import com.evrano.frame.impl.SoraGameEventImpl
import com.evrano.frame.impl.SoraInitCallbackImpl
import com.evrano.frame.impl.SoraSdkLifeImpl
import com.evrano.frame.impl.SoraUserActionsImpl
import com.evrano.frame.inf.IGameEvent
import com.evrano.frame.inf.IInitCallback
import com.evrano.frame.inf.ISdkLife
import com.evrano.frame.inf.IUserActions

object PlatformUtils {

    private const val PACKAGE_NAME = "com.evrano.frame.impl."

    /**
     * The class name is PACKAGE_NAME + platform + suffix. For example, platform "Foo" gives
     * com.evrano.frame.impl.FooInitCallbackImpl, and the Sora default is used if that cannot be
     * made.
     */
    fun createInitCallbackImpl(platform: String): IInitCallback{
        return createInstanceFromPath("${PACKAGE_NAME}${platform}InitCallbackImpl", IInitCallback::class.java) ?: SoraInitCallbackImpl()
    }

    fun createSdkLifeImpl(platform: String): ISdkLife{
        // With an empty platform string the name becomes com.evrano.frame.impl.SdkLifeImpl.
        return createInstanceFromPath("${PACKAGE_NAME}${platform}SdkLifeImpl", ISdkLife::class.java) ?: SoraSdkLifeImpl()
    }

    fun createUserActionsImpl(platform: String): IUserActions{
        return createInstanceFromPath("${PACKAGE_NAME}${platform}UserActionsImpl", IUserActions::class.java) ?: SoraUserActionsImpl()
    }

    fun createGameEventImpl(platform: String): IGameEvent {
        return createInstanceFromPath("${PACKAGE_NAME}${platform}GameEventImpl", IGameEvent::class.java) ?: SoraGameEventImpl()
    }


    /**
     * Returns null when the class is missing, has no usable no-argument constructor, or throws
     * while being built; these failures are printed. A class that is found but does not implement
     * interfaceClass returns null without any log. That check also keeps the unchecked cast from
     * returning an object of the wrong type.
     */
    private fun <T : Any> createInstanceFromPath(className: String, interfaceClass: Class<T>): T?{
        try {
            val classForName = Class.forName(className)
            if (!interfaceClass.isAssignableFrom(classForName)) return null
            return classForName.getDeclaredConstructor().newInstance() as T
        } catch (e: Exception){
            e.printStackTrace()
            println("反射${className}失败, ${interfaceClass.simpleName}")
        }
        return null
    }
}
