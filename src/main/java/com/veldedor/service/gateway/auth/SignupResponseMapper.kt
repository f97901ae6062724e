/*
 * Converts the signup action result into a domain Response via Mappery, used inside an RxJava map.
 */
package com.veldedor.service.gateway.auth

import com.veldedor.domain.signup.entity.Response

import io.reactivex.functions.Function
import io.techery.mappery.Mappery

internal class SignupResponseMapper<T : Any>(private val mappery: Mappery) : Function<T, Response> {
    override fun apply(result: T): Response = mappery.convert(result, Response::class.java)
}
