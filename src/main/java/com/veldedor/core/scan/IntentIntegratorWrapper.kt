/*
 * Builds a ZXing scan intent from a Config and reads the scan result back. withConfig sets every
 * Config field on a new IntentIntegrator through prepareIntent and returns the intent without
 * starting it. The caller must launch it, then pass what arrives in onActivityResult to
 * parseActivityResult.
 */
package com.veldedor.core.scan

import android.content.Intent

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

object IntentIntegratorWrapper {

    fun withConfig(config: Config): Intent {
        return IntentIntegrator(config.activity)
            .prepareIntent(config)
    }

    fun parseActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): IntentResult? {
        return IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
    }

}

internal fun IntentIntegrator.prepareIntent(config: Config): Intent {
    setDesiredBarcodeFormats(*config.formats)
    setBarcodeImageEnabled(config.barcodeImageEnabled)
    setBeepEnabled(config.beepEnabled)
    setOrientationLocked(config.orientationLocked)
    setPrompt(config.prompt)
    captureActivity = config.captureClass
    return createScanIntent()
}
