/*
 * Only length counts: with min 6, five characters give Invalid and six give Valid.
 */
package com.veldedor.presentation.view.input

class PasswordInputValidator(val min: Int = 6) : InputValidator {
    override fun validate(input: String): InputState {
        return if (input.length < min) Invalid else Valid
    }

}
