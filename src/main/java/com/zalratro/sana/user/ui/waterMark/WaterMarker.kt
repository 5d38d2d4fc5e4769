package com.zalratro.sana.user.ui.waterMark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Draws a logo onto a picked image and saves the result as a JPEG in the cache folder.
 */
class WaterMarker {

    /**
     * [scale] is the logo's width as a share of the image's width; the logo keeps its aspect ratio
     * and sits in the image's centre. The file is named [name] in cacheDir/watermark.
     */
    @Throws(IOException::class)
    fun applyWaterMarkEffect(context: Context, name: String, source: Bitmap, logo: Bitmap, scale: Float): File {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val logoWidth = (result.width * scale).toInt().coerceAtLeast(1)
        val logoHeight = (logoWidth.toFloat() * logo.height / logo.width).toInt().coerceAtLeast(1)
        val left = (result.width - logoWidth) / 2
        val top = (result.height - logoHeight) / 2
        canvas.drawBitmap(logo, null, Rect(left, top, left + logoWidth, top + logoHeight), Paint(Paint.FILTER_BITMAP_FLAG))

        val dir = File(context.cacheDir, "watermark")
        if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val file = File(dir, name)
        FileOutputStream(file).use { result.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
