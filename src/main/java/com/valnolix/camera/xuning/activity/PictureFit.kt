package com.valnolix.camera.xuning.activity

import android.graphics.Bitmap
import android.view.View

/** Once the frame is laid out, sizes the views to the bitmap's aspect ratio inside the frame's padding, then runs [then]. */
internal fun fitInFrame(frame: View, bitmap: Bitmap, vararg views: View, then: () -> Unit) {
    frame.post {
        val fw = frame.width - frame.paddingLeft - frame.paddingRight
        val fh = frame.height - frame.paddingTop - frame.paddingBottom
        val ratio = bitmap.width.toFloat() / bitmap.height
        val w = if (ratio > fw.toFloat() / fh) fw else (fh * ratio).toInt()
        val h = if (ratio > fw.toFloat() / fh) (fw / ratio).toInt() else fh
        views.forEach { it.layoutParams = it.layoutParams.apply { width = w; height = h } }
        then()
    }
}
