/*
 * Customizes the barcode capture activity with its own layout, a toolbar whose navigation button
 * goes back, and FLAG_SECURE so the window is kept out of screenshots.
 */
package com.veldedor.merchant.presentation.scan

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.veldedor.merchant.R
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class CaptureActivityScan : CaptureActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.activity_capture)
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                onBackPressed()
            }
        // activity_capture must contain a DecoratedBarcodeView with id vScan, since the base
        // activity runs its scanning on the view returned here.
        return findViewById(R.id.vScan)
    }
}
