/*
 * Holds the settings for launching one barcode scan, from the calling activity to the capture
 * screen class.
 */
package com.veldedor.core.scan

import android.app.Activity

data class Config(
    val activity: Activity,
    val formats: Array<String>,
    val captureClass: Class<*>,
    val barcodeImageEnabled: Boolean = false,
    val orientationLocked: Boolean = true,
    val beepEnabled: Boolean = false,
    val prompt: String? = null
)
