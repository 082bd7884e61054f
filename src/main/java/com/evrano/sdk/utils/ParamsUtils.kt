/*
 * Loads the sora_unity_params.properties asset into a UnityParams object through PropertiesUtil
 * and returns it as Gson JSON.
 */
package com.evrano.sdk.utils

import android.content.Context
import com.google.gson.Gson
import com.evrano.frame.model.UnityParams
import java.util.Properties

object ParamsUtils {

    /**
     * 获取Unity实例化对象必要参数
     * @return UnityParams对象的JSON字符串，读取失败时为空字符串
     */
    @JvmStatic
    fun getUnityParams(context: Context): String{
        val unityParams: UnityParams? = PropertiesUtil.loadAssetProperties2Pojo(context, "sora_unity_params")
        return if (unityParams != null){
            Gson().toJson(unityParams)
        } else ""
    }
}
