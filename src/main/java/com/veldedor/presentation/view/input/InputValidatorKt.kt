/*
 * Maps each emitted string to an InputState; an exception thrown by validate reaches onError.
 */
@file:JvmName("InputValidatorKt")

package com.veldedor.presentation.view.input

import io.reactivex.Observable

fun Observable<String>.validateInput(inputValidator: InputValidator): Observable<InputState> {
    return this.map { inputValidator.validate(it) }
}
