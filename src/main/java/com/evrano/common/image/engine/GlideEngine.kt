package com.evrano.common.image.engine

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evrano.common.inf.ISoraImageEngine
import java.io.File

/**
 * ISoraImageEngine over Glide.
 */
class GlideEngine : ISoraImageEngine {
    override fun loadGif(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).asGif().load(resId).into(imageView)
    }

    override fun loadGif(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadGif(context: Context, bitmap: Bitmap, imageView: ImageView) {
        Glide.with(context).asGif().load(bitmap).into(imageView)
    }

    override fun loadGif(context: Context, imageByte: ByteArray, imageView: ImageView) {
        Glide.with(context).asGif().load(imageByte).into(imageView)
    }

    override fun loadGif(context: Context, file: File, imageView: ImageView) {
        Glide.with(context).asGif().load(file).into(imageView)
    }

    override fun load(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }

    override fun load(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun load(context: Context, bitmap: Bitmap, imageView: ImageView) {
        Glide.with(context).load(bitmap).into(imageView)
    }

    override fun load(context: Context, imageByte: ByteArray, imageView: ImageView) {
        Glide.with(context).load(imageByte).into(imageView)
    }

    override fun load(context: Context, file: File, imageView: ImageView) {
        Glide.with(context).load(file).into(imageView)
    }
}
