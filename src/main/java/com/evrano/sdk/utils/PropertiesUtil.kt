/*
 * Turns .properties files into typed objects, reading them either from the APK's META-INF
 * directory or from assets. Both loaders fill a java.util.Properties and pass it to
 * readPropertiesFileToPojo. That method serialises the properties to JSON with Gson and parses the
 * JSON into the requested class, so property keys must match the target's field names. Any
 * exception makes a loader return null.
 */
package com.evrano.sdk.utils

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import java.util.Enumeration
import java.util.Properties
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 读取配置文件(.properties)并转为对象
 */
object PropertiesUtil {

    /**
     * 加载APK中META-INF目录下的配置文件.properties, 并将配置文件中数据转为对象
     * @param context Context
     * @param propertiesFileName META-INF中.properties文件的名字, 省略".properties"
     */
    inline fun <reified T> loadMetaProperties2Pojo(context: Context, propertiesFileName: String): T?{
        var properties: Properties? = null
        // Entries are matched with startsWith, so for the name "foo" an entry such as
        // META-INF/foo.properties.bak also matches. The first match in archive order is used.
        val propertiesNamePath = "META-INF/${propertiesFileName}.properties"

        var appZipFile: ZipFile? = null
        try {
            //获取当前应用程序的APK路径
            val appPath: String = context.packageManager.getApplicationInfo(context.packageName, 0).sourceDir
            // sourceDir is the path of the installed APK, which is opened here as a zip archive.
            appZipFile = ZipFile(appPath)// 创建ZipFile对象
            var propertiesEntry: ZipEntry? = null
            val enumeration: Enumeration<*> = appZipFile.entries() // 获取所有条目（包括文件和文件夹）
            while (enumeration.hasMoreElements()) {
                val entry = enumeration.nextElement() as ZipEntry
                if (entry.name.startsWith(propertiesNamePath)) {
                    propertiesEntry = entry
                    break
                }
            }

            if (propertiesEntry != null){
                properties = Properties()
                properties.load(appZipFile.getInputStream(propertiesEntry))
            }

            return if (properties != null){
                readPropertiesFileToPojo(properties, T::class.java)
            } else null
        } catch (e: Exception){
            e.printStackTrace()
        } finally {
            try {
                appZipFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    inline fun <reified T> loadAssetProperties2Pojo(context: Context, propertiesFileName: String): T?{
        try {
            val propertiesNamePath = "${propertiesFileName}.properties"
            val properties = Properties()
            // use closes the asset stream. A missing asset throws, and the method returns null.
            context.assets.open(propertiesNamePath).use { properties.load(it) }
            return readPropertiesFileToPojo(properties, T::class.java)
        } catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    fun <T> readPropertiesFileToPojo(properties: Properties?, clazz: Class<T>): T?{
        if (properties == null){
            return null
        }
        val gson = Gson()
        // Every value is written as a string; for example, count=5 becomes "count":"5".
        val json = gson.toJson(properties)
        return gson.fromJson(json, clazz)
    }
}
