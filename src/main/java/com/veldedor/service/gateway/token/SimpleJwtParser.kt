/*
 * A concrete JwtParser that relies entirely on the interface's default expiry check.
 */
package com.veldedor.service.gateway.token

class SimpleJwtParser : JwtParser
