/*
 * Contract for building deal QR bitmaps and reading user and deal IDs back.
 */
package com.veldedor.core.qr

import android.graphics.Bitmap

interface QrCodeProcessor {
    fun qrFromDeal(userId: String, dealId: String): Bitmap
    fun dealIdFromQr(qrCode: String): Int
    fun userIdFromQr(qrCode: String): String
}
