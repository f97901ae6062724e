/*
 * Creates a user; the Completable signals only completion or error.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.signup.entity.user.UserTransaction

import io.reactivex.Completable

interface UserGateway {
    fun createUser(userTransaction: UserTransaction): Completable
}
