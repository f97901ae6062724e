/*
 * Sealed result of InputValidator.validate, so a when over it can be exhaustive.
 */
package com.veldedor.presentation.view.input

sealed class InputState
