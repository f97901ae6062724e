/*
 * Shows the media source picker as an AlertDialog and keeps a handle to it. showMediaPicker lists
 * the entries from SourcesItems and passes the picked source to the listener. detach dismisses the
 * dialog and drops the handle, releasing the dialog built from the caller's context.
 */
package com.veldedor.presentation.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.veldedor.core.sources.Sources
import com.veldedor.presentation.R
import com.veldedor.presentation.util.sources.SourcesItems

class SimpleDialogDelegate: DialogDelegate
{
    private var currentDialog: AlertDialog? = null

    override fun detach() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    override fun showMediaPicker(context: Context, listener: (Sources) -> Unit) {
        // A picker that is still showing blocks a second one, while a dismissed one is simply
        // replaced.
        if (currentDialog != null && currentDialog!!.isShowing)
            return

        currentDialog = AlertDialog.Builder(context)
                .setTitle(R.string.media_dialog_title)
                .setItems(SourcesItems.items(context)) { dialog, position ->
                    dialog.dismiss()
                    // The position maps back through SourcesItems, so itemBy must follow the order
                    // of items.
                    listener(SourcesItems.itemBy(position))
                }
                .create()

        currentDialog?.show()
    }
}
