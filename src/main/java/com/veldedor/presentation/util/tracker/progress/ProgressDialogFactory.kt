/*
 * Builds a progress dialog that cannot be cancelled and shows the progress layout; callers still
 * create and show it.
 */
package com.veldedor.presentation.util.tracker.progress

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.veldedor.presentation.R

object ProgressDialogFactory {
    fun createProgress(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(R.layout.view_progress_dialog)
}
