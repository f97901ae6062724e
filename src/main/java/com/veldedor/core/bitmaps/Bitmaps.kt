/*
 * Bitmap helpers that crop an image to an anti-aliased circle or surround it with a colored
 * circular ring. Each returns a new ARGB_8888 bitmap and leaves the receiver as it is, so the two
 * can be chained, round first and then ring.
 */
package com.veldedor.core.bitmaps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

fun Bitmap.scaleAndRound(size: Int): Bitmap {
    val paint = Paint()
    paint.isAntiAlias = true

    // Integer division halves size before the conversion, so an odd size such as 101 gives a
    // radius of 50.0.
    val r = (size / 2).toFloat()
    val bitmapPaint = Paint(paint).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    val rect = Rect(0, 0, size, size)

    val resized = Bitmap.createScaledBitmap(this, size, size, true)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

    // The circle is drawn first as a mask, and SRC_IN keeps only the resized pixels that fall on
    // it, so the corners stay transparent.
    Canvas(output).apply {
        drawCircle(r, r, r, paint)
        drawBitmap(resized, rect, rect, bitmapPaint)
    }

    return output
}

fun Bitmap.addShadowCircle(shadowWidth: Int, shadowColor: Int): Bitmap {
    val shadowGap = 2 * shadowWidth
    val originalBitmapSize = width
    // Only width sets the square canvas: a 100-pixel bitmap with shadowWidth 4 gives 108 by 108,
    // with the image drawn at offset 4.
    val totalSize = originalBitmapSize + shadowGap
    val bitmapWithShadow = Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888)
    Canvas(bitmapWithShadow).run {
        drawBitmap(this@addShadowCircle, shadowWidth.toFloat(), shadowWidth.toFloat(), null)
        val paint = Paint().apply {
            color = shadowColor
            style = Paint.Style.STROKE
            strokeWidth = shadowWidth.toFloat()
            isAntiAlias = true
        }
        // A stroke is centred on its path, so radius 54 minus 2 gives 52, and the 4-pixel ring
        // spans radii 50 to 54, from the image edge out to the canvas border.
        drawCircle(
            totalSize / 2f,
            totalSize / 2f, totalSize / 2f - shadowWidth.toFloat() / 2, paint
        )
    }

    return bitmapWithShadow
}
