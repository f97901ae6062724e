/*
 * Wraps one avatar file reference, which may be null.
 */
package com.veldedor.domain.signup.entity.user

data class Avatar(val file: String?)
