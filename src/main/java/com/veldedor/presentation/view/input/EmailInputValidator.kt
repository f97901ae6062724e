/*
 * Unlike EmptyInputValidator, zero-length input gives Invalid here; otherwise Android's
 * EMAIL_ADDRESS pattern decides.
 */
package com.veldedor.presentation.view.input

import android.util.Patterns

class EmailInputValidator : InputValidator {
    override fun validate(input: String): InputState {
        return if (input.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(input).matches()) Valid else Invalid
    }

}
