/*
 * Encodes a user and deal as "userId,dealId" in a QR bitmap, then splits scanned text at the first
 * comma.
 */
package com.veldedor.core.qr

import android.graphics.Bitmap
import net.glxn.qrgen.android.QRCode

class QrCodeProcessorImpl : QrCodeProcessor {

    companion object {
        private const val SEPARATOR = ","
    }

    override fun qrFromDeal(userId: String, dealId: String): Bitmap =
            QRCode.from(userId + SEPARATOR + dealId).bitmap()

    override fun dealIdFromQr(qrCode: String): Int =
            try {
                // Text without a comma is parsed whole, so "42" gives 42 while "abc" gives -1.
                qrCode.substringAfter(SEPARATOR).toInt()
            } catch (ex: Exception) {
                -1
            }

    /**
     * Text without a comma yields an empty user ID.
     */
    override fun userIdFromQr(qrCode: String) = qrCode.substringBefore(SEPARATOR, missingDelimiterValue = "")
}
