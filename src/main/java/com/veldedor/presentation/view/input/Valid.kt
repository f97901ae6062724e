/*
 * A data-free InputState; one shared instance serves every use.
 */
package com.veldedor.presentation.view.input

object Valid: InputState()
