/*
 * Lists the outcome kinds that Response carries, including an UNDEFINED case, and the Response
 * checks test against them.
 */
package com.veldedor.domain.signup.entity

enum class ResponseType {
    RESET_PASSWORD,
    INVALID_PASSWORD,
    ACCOUNT_EXIST,
    NOT_REGISTERED_YET,
    SUCCESS,
    VALIDATION_CODE_NOT_MATCHED,
    DEVICE_ID_NOT_MATCHED,
    ALIV_NUMBER_NOT_FOUND,
    INVALID_LOGIN_OR_PASSWORD,
    FORCE_CHANGE_PASSWORD,
    UNDEFINED,
    USER_NOT_FOUND,
    ACCOUNT_HAS_BEEN_LOCKED,
    USER_FULL_NAME_IS_WRONG,
    INVALID_MERCHANT_LOGIN_OR_PASSWORD
}
