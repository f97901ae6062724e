/*
 * Colors a text field red when the given check holds and black otherwise, checking again on each
 * call.
 */
package com.veldedor.presentation.util.extension

import android.graphics.Color
import com.google.android.material.textfield.TextInputEditText

/*
 * Util function as Extensions to TextInputEditText
 * */

fun TextInputEditText.setErrorIf(predicate: () -> Boolean) {
    if (predicate()) setTextColor(Color.RED) else setTextColor(Color.BLACK)
}
