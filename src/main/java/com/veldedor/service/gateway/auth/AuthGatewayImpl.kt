/*
 * Implements the domain AuthGateway by turning each authentication request into an API action,
 * running it through ApiExecutor and converting the result into a domain Response. Every method
 * follows the same chain. It builds the action, either from plain strings wrapped in an Api
 * transaction or by converting a domain transaction with Mappery. It then calls the executor with
 * the action and its class, maps the result through a per-endpoint mapper, and attaches
 * consumeError with the shared ErrorDispatcher. The class keeps no mutable state between calls.
 */
package com.veldedor.service.gateway.auth

import com.veldedor.core.app.AppInfoProvider
import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.signin.entity.SigninDeviceTransaction
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.domain.signup.entity.SignupTransaction
import com.veldedor.service.api.entity.ApiForgotPasswordTransaction
import com.veldedor.service.api.entity.ApiSigninDeviceTransaction
import com.veldedor.service.api.entity.ApiSigninForceTransaction
import com.veldedor.service.api.entity.ApiSigninTransaction
import com.veldedor.service.api.entity.ApiSignupTransaction
import com.veldedor.service.api.entity.ApiVerifyForgotPasswordTransaction
import com.veldedor.service.api.entity.ApiVerifyInfoTransaction
import com.veldedor.service.api.entity.ApiVerifyPhoneTransaction
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiCheckPhone
import com.veldedor.service.gateway.api.action.ActionApiDeviceVerification
import com.veldedor.service.gateway.api.action.ActionApiForceChangePassword
import com.veldedor.service.gateway.api.action.ActionApiForgotPassword
import com.veldedor.service.gateway.api.action.ActionApiSignin
import com.veldedor.service.gateway.api.action.ActionApiSignup
import com.veldedor.service.gateway.api.action.ActionApiVerifyCode
import com.veldedor.service.gateway.api.action.ActionApiVerifyForgotPasswordCode
import com.veldedor.service.gateway.api.action.ActionApiVerifyInfo
import com.veldedor.service.gateway.api.action.ActionApiVerifyPhone
import com.veldedor.service.gateway.error.consumeError

import io.reactivex.Single
import io.techery.mappery.Mappery

/**
 * executor, dispatcher and mappery are used on every call path, while deviceProvider is read only
 * by verifyDevice, changePassword, signup and signin.
 */
class AuthGatewayImpl(private val executor: ApiExecutor,
                      private val dispatcher: ErrorDispatcher,
                      private val deviceProvider: AppInfoProvider,
                      private val mappery: Mappery) : AuthGateway {
    /**
     * copy overwrites any deviceId the caller set with the current device id and returns a new
     * transaction, leaving the caller's object unchanged. The stamped copy is what Mappery
     * converts into ApiSigninDeviceTransaction.
     */
    override fun verifyDevice(transaction: SigninDeviceTransaction): Single<Response> =
            executor.call(ActionApiDeviceVerification(mappery.convert(transaction.copy(deviceId = deviceProvider.deviceId), ApiSigninDeviceTransaction::class.java)), ActionApiDeviceVerification::class.java)
                    .map(VerifyDeviceResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * The raw phone string is the action payload, so Mappery is involved only when the result is
     * converted on the way back.
     */
    override fun checkPhone(phone: String): Single<Response> =
            executor.call(ActionApiCheckPhone(phone), ActionApiCheckPhone::class.java)
                    .map(CheckPhoneResponseMapper(mappery))
                    .consumeError(dispatcher)

    override fun verifyPhone(phone: String): Single<Response> =
            executor.call(ActionApiVerifyPhone(phone), ActionApiVerifyPhone::class.java)
                    .map(VerifyPhoneResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * Phone and code are both String and passed positionally into ApiVerifyPhoneTransaction, so
     * swapping the arguments compiles silently and sends the wrong values.
     */
    override fun verifyCode(phone: String, code: String): Single<Response> =
            executor.call(ActionApiVerifyCode(ApiVerifyPhoneTransaction(phone, code)), ActionApiVerifyCode::class.java)
                    .map(VerifyCodeResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * As in verifyCode, phone and name are positional Strings, so their order must match the
     * ApiVerifyInfoTransaction constructor.
     */
    override fun verifyInfo(phone: String, name: String): Single<Response> =
            executor.call(ActionApiVerifyInfo(ApiVerifyInfoTransaction(phone, name)), ActionApiVerifyInfo::class.java)
                    .map(VerifyInfoResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * The three Strings are packed in the order phone, code, token, and none of them is checked or
     * changed before the request.
     */
    override fun verifyForgotPasswordCode(phone: String, code: String, token: String): Single<Response> =
            executor.call(ActionApiVerifyForgotPasswordCode(ApiVerifyForgotPasswordTransaction(phone, code, token)), ActionApiVerifyForgotPasswordCode::class.java)
                    .map(VerifyForgotPasswordCodeResponseMapper(mappery))
                    .consumeError(dispatcher)

    override fun forgotPassword(phone: String): Single<Response> =
            executor.call(ActionApiForgotPassword(ApiForgotPasswordTransaction(phone)), ActionApiForgotPassword::class.java)
                    .map(ForgotPasswordResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * The request is a forced password change built from SigninForceTransaction. Like signin, it
     * is stamped with the device id before conversion, so a caller cannot choose which device it
     * applies to.
     */
    override fun changePassword(transaction: SigninForceTransaction): Single<Response> =
            executor.call(ActionApiForceChangePassword(mappery.convert(transaction.copy(deviceId = deviceProvider.deviceId), ApiSigninForceTransaction::class.java)), ActionApiForceChangePassword::class.java)
                    .map(ChangePasswordResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * Signup also stamps the device id onto a copy before converting, so the server always
     * receives this device's id rather than one from the caller.
     */
    override fun signup(transaction: SignupTransaction): Single<Response> =
            executor.call(ActionApiSignup(mappery.convert(transaction.copy(deviceId = deviceProvider.deviceId), ApiSignupTransaction::class.java)), ActionApiSignup::class.java)
                    .map(SignupResponseMapper(mappery))
                    .consumeError(dispatcher)

    /**
     * Same flow as signup: stamp deviceId on a copy, convert to ApiSigninTransaction, execute,
     * then map and route errors.
     */
    override fun signin(transaction: SigninTransaction): Single<Response> =
            executor.call(ActionApiSignin(mappery.convert(transaction.copy(deviceId = deviceProvider.deviceId), ApiSigninTransaction::class.java)), ActionApiSignin::class.java)
                    .map(SigninResponseMapper(mappery))
                    .consumeError(dispatcher)
}
