/*
 * Declares a swappable image-loading contract with two parallel families of overloads, one per
 * source type: resource id, URL string, Bitmap, byte array and File, each filling the given
 * ImageView.
 */
package com.evrano.common.inf

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import java.io.File

interface ISoraImageEngine {
    /**
     * The loadGif overloads mirror the load overloads one for one and differ only in which method
     * is called.
     */
    fun loadGif(context: Context, resId: Int, imageView: ImageView)
    fun loadGif(context: Context, url: String, imageView: ImageView)
    fun loadGif(context: Context, bitmap: Bitmap, imageView: ImageView)
    fun loadGif(context: Context, imageByte: ByteArray, imageView: ImageView)
    fun loadGif(context: Context, file: File, imageView: ImageView)

    fun load(context: Context, resId: Int, imageView: ImageView)
    fun load(context: Context, url: String, imageView: ImageView)
    fun load(context: Context, bitmap: Bitmap, imageView: ImageView)
    fun load(context: Context, imageByte: ByteArray, imageView: ImageView)
    fun load(context: Context, file: File, imageView: ImageView)

}
