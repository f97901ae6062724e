/*
 * Wraps a result with its type, message and optional token, and adds one Boolean check per
 * outcome. Each check compares the responseType field with one or more ResponseType constants, so
 * callers can branch on a result without naming the enum.
 */
package com.veldedor.domain.signup.entity

class Response(
    val responseType: ResponseType,
    val message: String,
    val token: String?
)

/**
 * The token is nullable, so callers reading it after a check must still handle null.
 */
fun Response.shouldChangePassword(): Boolean {
    return responseType == ResponseType.FORCE_CHANGE_PASSWORD
}

fun Response.shouldVerifyDevice(): Boolean {
    return responseType == ResponseType.DEVICE_ID_NOT_MATCHED
}

/**
 * Returns true for either of two constants, so user and merchant credential failures go down the
 * same branch.
 */
fun Response.invalidCreds(): Boolean {
    return responseType == ResponseType.INVALID_LOGIN_OR_PASSWORD ||
            responseType == ResponseType.INVALID_MERCHANT_LOGIN_OR_PASSWORD
}

fun Response.invalidPassword(): Boolean {
    return responseType == ResponseType.INVALID_PASSWORD
}

fun Response.numberNotFound(): Boolean {
    return responseType == ResponseType.ALIV_NUMBER_NOT_FOUND
}

fun Response.success(): Boolean {
    return responseType == ResponseType.SUCCESS
}

fun Response.userNotFound(): Boolean {
    return responseType == ResponseType.USER_NOT_FOUND
}

fun Response.accountHasBeenBlocked(): Boolean {
    return responseType == ResponseType.ACCOUNT_HAS_BEEN_LOCKED
}
