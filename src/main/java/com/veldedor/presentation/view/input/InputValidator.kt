/*
 * Turns one input string into an InputState; validateInput applies it per emission.
 */
package com.veldedor.presentation.view.input

interface InputValidator {

    fun validate(input: String): InputState

}
