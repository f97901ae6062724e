/*
 * Any non-empty string, even whitespace only, is Valid; only zero-length input gives Empty.
 */
package com.veldedor.presentation.view.input

class EmptyInputValidator : InputValidator {
    override fun validate(input: String): InputState {
        return if (input.isNotEmpty()) Valid else Empty
    }

}
