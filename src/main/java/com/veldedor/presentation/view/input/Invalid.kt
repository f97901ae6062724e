/*
 * InputState for failed input, such as a five-character password.
 */
package com.veldedor.presentation.view.input

object Invalid : InputState()
