package com.welrora.adapters.serialization

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/**
 * Writes a captured image as a PNG file in the app's cache dir; outputs hand on its file URI.
 */
class BitmapSerializer(private val context: Context) {

    @Throws(IOException::class)
    fun serialize(bitmap: Bitmap): File {
        val file = File.createTempFile("image", ".png", context.cacheDir)
        file.outputStream().use {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                throw IOException("Cannot write $file")
            }
        }
        return file
    }
}
