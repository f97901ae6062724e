/*
 * Compresses this file with Compressor's default settings and returns the resulting file.
 */
package com.veldedor.core.files

import android.content.Context
import id.zelory.compressor.Compressor
import java.io.File

fun File.compressed(context: Context): File {
    return Compressor(context).compressToFile(this)
}
