/*
 * Action base class that carries an Authorization request header field.
 */
package com.veldedor.service.api.janet

import io.janet.http.annotations.RequestHeader

abstract class AuthorizedAction<R> : BaseApiAction<R>() {

    @RequestHeader("Authorization")
    lateinit var authHeader: String
}
