/*
 * Treats a token as expired using the library check with 20 seconds of leeway.
 */
package com.veldedor.service.gateway.token

import com.auth0.android.jwt.JWT

interface JwtParser {

    fun expired(token: String) = JWT(token).isExpired(20)

}
