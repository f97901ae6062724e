package com.veldedor.presentation.util.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Returns true when a shown soft keyboard was hidden, false when there was none to hide.
     */
    fun hideKeyboard(activity: Activity): Boolean {
        // Without a focused view the window's decor view gives the token, which closes it as well.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
