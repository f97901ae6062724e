/*
 * Declares sign-out as a Completable that has no result value.
 */
package com.veldedor.domain.signin

import io.reactivex.Completable

interface SignoutUseCase {

    fun signout(): Completable
}
