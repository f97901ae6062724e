/*
 * Outcome codes the service returns, each bound by @SerializedName to the exact string Gson reads
 * and writes.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the annotation strings, not the constant names, so a constant can be renamed
 * without changing the JSON, while editing an annotation changes the expected string.
 */
enum class ApiResponseType {
    @SerializedName("ResetPassword")
    RESET_PASSWORD,
    @SerializedName("InvalidPassword")
    INVALID_PASSWORD,

    @SerializedName("AccountExist")
    ACCOUNT_EXIST,
    @SerializedName("NotRegisteredYet")
    NOT_REGISTERED_YET,
    @SerializedName("ValidationCodeNotMatched")
    VALIDATION_CODE_NOT_MATCHED,
    @SerializedName("DeviceIdNotMatched")
    DEVICE_ID_NOT_MATCHED,

    @SerializedName("AlivNumberNotFound")
    ALIV_NUMBER_NOT_FOUND,
    @SerializedName("ForceChangePassword")
    FORCE_CHANGE_PASSWORD,
    /**
     * The wire name says user name where the constant says login.
     */
    @SerializedName("InvalidUserNameOrPassword")
    INVALID_LOGIN_OR_PASSWORD,
    @SerializedName("InvalidMerchantNameOrPassword")
    INVALID_MERCHANT_LOGIN_OR_PASSWORD,
    @SerializedName("Success")
    SUCCESS,
    @SerializedName("UserNotFound")
    USER_NOT_FOUND,
    @SerializedName("AccountHasBeenLocked")
    ACCOUNT_HAS_BEEN_LOCKED,
    @SerializedName("UserFullNameIsWrong")
    USER_FULL_NAME_IS_WRONG;

}
