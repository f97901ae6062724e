/*
 * Declares the contract for showing a media source picker and dismissing it.
 */
package com.veldedor.presentation.dialog

import android.content.Context
import com.veldedor.core.sources.Sources

interface DialogDelegate {

    fun showMediaPicker(context: Context, listener: (Sources) -> Unit)

    fun detach()

}
