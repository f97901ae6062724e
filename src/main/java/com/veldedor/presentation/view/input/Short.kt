/*
 * An input state carrying a minimum value, as an InputState subtype.
 */
package com.veldedor.presentation.view.input

data class Short(val min: Int): InputState()
