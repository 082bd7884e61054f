package com.evrano.common.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Finds the application's resources by name; a missing name gives id 0.
 */
object SoraResourceUtil {

    private fun identifier(context: Context, key: String, type: String): Int {
        return context.resources.getIdentifier(key, type, context.packageName)
    }

    fun getMipmap(context: Context, key: String) = identifier(context, key, "mipmap")

    fun getFontId(context: Context, key: String) = identifier(context, key, "font")

    fun getFont(context: Context, key: String): Typeface? {
        val id = getFontId(context, key)
        return if (id == 0) null else ResourcesCompat.getFont(context, id)
    }

    fun getMenuId(context: Context, key: String) = identifier(context, key, "menu")

    fun getArrayId(context: Context, key: String) = identifier(context, key, "array")

    fun getArray(context: Context, key: String): Array<String>? {
        val id = getArrayId(context, key)
        return if (id == 0) null else context.resources.getStringArray(id)
    }

    fun getAnimId(context: Context, key: String) = identifier(context, key, "anim")

    fun getRawId(context: Context, key: String) = identifier(context, key, "raw")

    fun getStyleId(context: Context, key: String) = identifier(context, key, "style")

    fun getDimenId(context: Context, key: String) = identifier(context, key, "dimen")

    fun getLayoutId(context: Context, key: String) = identifier(context, key, "layout")

    fun getColorId(context: Context, key: String) = identifier(context, key, "color")

    fun getStringId(context: Context, key: String) = identifier(context, key, "string")

    fun getString(context: Context, key: String): String {
        val id = getStringId(context, key)
        return if (id == 0) "" else context.getString(id)
    }

    fun getId(context: Context, key: String) = identifier(context, key, "id")

    fun getDrawableId(context: Context, key: String) = identifier(context, key, "drawable")

    fun getDrawable(context: Context, key: String): Drawable? {
        val id = getDrawableId(context, key)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }

    fun getNavigationId(context: Context, key: String) = identifier(context, key, "navigation")
}
