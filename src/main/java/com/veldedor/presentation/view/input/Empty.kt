/*
 * InputState that EmptyInputValidator returns for zero-length input.
 */
package com.veldedor.presentation.view.input

object Empty : InputState()
