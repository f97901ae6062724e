/*
 * Builds a Kodein module that supplies one shared Mappery, which converts between API entities and
 * domain entities. Each registration pairs a target class with a source class and the converter
 * for that pair. Most pairs turn API responses into domain objects. Sign-in, sign-up,
 * forgot-password, device and user-settings pairs run the other way, turning domain data into API
 * request objects. Callers obtain the Mappery from the container by the SERVICE_API_MAPPERY tag
 * and then convert values by their classes. The two Birthday converters get a dependency from the
 * same container, so that container must also bind the type their constructors take.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.deals.entity.Deal
import com.veldedor.domain.deals.entity.DealDetails
import com.veldedor.domain.locations.entity.Point
import com.veldedor.domain.locations.entity.PointOffer
import com.veldedor.domain.profile.entity.Bonus
import com.veldedor.domain.profile.entity.Employee
import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.domain.profile.entity.Offer
import com.veldedor.domain.profile.entity.Profile
import com.veldedor.domain.profile.entity.Status
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.ClientRedeem
import com.veldedor.domain.redeem.entity.History
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.domain.rewards.entity.Reward
import com.veldedor.domain.signin.entity.ForgotPasswordTransaction
import com.veldedor.domain.signin.entity.SigninDeviceTransaction
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signin.entity.UserSession
import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.ResponseType
import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.domain.signup.entity.SignupTransaction
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender
import com.veldedor.service.api.entity.ApiDeal
import com.veldedor.service.api.entity.ApiDealDetails
import com.veldedor.service.api.entity.ApiEmployee
import com.veldedor.service.api.entity.ApiForgotPasswordTransaction
import com.veldedor.service.api.entity.ApiImageUploaded
import com.veldedor.service.api.entity.ApiOffer
import com.veldedor.service.api.entity.ApiPoint
import com.veldedor.service.api.entity.ApiPointOffer
import com.veldedor.service.api.entity.ApiProfile
import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.entity.ApiResponseType
import com.veldedor.service.api.entity.ApiSigninDeviceTransaction
import com.veldedor.service.api.entity.ApiSigninForceTransaction
import com.veldedor.service.api.entity.ApiSigninTransaction
import com.veldedor.service.api.entity.ApiSignupTransaction
import com.veldedor.service.api.entity.ApiUserSession
import com.veldedor.service.api.entity.ApiUserSettings
import com.veldedor.service.gateway.profile.entity.ApiBonus
import com.veldedor.service.gateway.profile.entity.ApiMerchantName
import com.veldedor.service.gateway.rewards.entity.ApiReward
import com.veldedor.service.redeem.client.ApiClientRedeem
import com.veldedor.service.redeem.merchant.ApiApproveRedeem
import com.veldedor.service.redeem.merchant.ApiHistory
import com.veldedor.service.redeem.merchant.ApiHistoryResponse
import com.veldedor.service.redeem.merchant.ApiRedeem

import io.techery.mappery.Mappery

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Tag of the service API Mappery binding; lookups must use this exact value.
 */
const val SERVICE_API_MAPPERY = "SERVICE_API_MAPPERY"

/**
 * Holds no state and works as a factory. Because it declares invoke, callers write
 * ConverterModule() to get the module and import it into a Kodein container.
 */
object ConverterModule {
    /**
     * Each call builds a new Kodein.Module named "mappery api". Its only binding is the tagged
     * Mappery below, so resolving Mappery without the tag will not find this binding.
     */
    operator fun invoke() = Kodein.Module("mappery api") {
        // As a singleton, the Mappery is built lazily on first retrieval and then reused for every
        // later lookup in this container. This means instance() inside the block is resolved at
        // that first retrieval, not when the module is imported.
        bind<Mappery>(SERVICE_API_MAPPERY) with singleton {
            // Converters are chosen by the (target, source) class pair, so opposite directions
            // between the same two types can coexist. String to Gender and Gender to String are
            // registered separately, and so are String to Birthday and Birthday to String. Unit is
            // registered from both Unit and String, so calls whose payload is empty or plain text
            // can still be converted to Unit. Status is keyed on Int::class.javaObjectType,
            // java.lang.Integer, rather than the primitive int, because values reaching a
            // converter arrive boxed. Profile appears twice: it is the target of ApiProfile and
            // also the source for ApiUserSettings. To add a mapping, chain another
            // map(target).from(source, converter) before build(). Any mapping added after build()
            // is not part of the registered Mappery.
            Mappery.Builder()
            .map(Unit::class.java).from(Unit::class.java, ApiConverterUnit())

            .map(Unit::class.java).from(String::class.java, ApiConverterStringUnit())

            .map(Deal::class.java).from(ApiDeal::class.java, ApiConverterDeal())

            .map(DealDetails::class.java).from(ApiDealDetails::class.java, ApiConverterDealDetails())

            .map(Redeem::class.java).from(ApiRedeem::class.java, ApiConverterRedeem())

            .map(Status::class.java).from(Int::class.javaObjectType, ApiConverterStatus())

            .map(Bonus::class.java).from(ApiBonus::class.java, ApiConverterBonus())

            .map(Profile::class.java).from(ApiProfile::class.java, ApiConverterProfile())

            .map(ApiSigninTransaction::class.java).from(SigninTransaction::class.java, ApiConverterSigninTransaction())

            .map(ApiSigninForceTransaction::class.java).from(SigninForceTransaction::class.java, ApiConverterSigninForceTransaction())

            .map(ApiForgotPasswordTransaction::class.java).from(ForgotPasswordTransaction::class.java, ApiConverterForgotPasswordTransaction())

            .map(ApiSignupTransaction::class.java).from(SignupTransaction::class.java, ApiConverterSignupTransaction())

            .map(String::class.java).from(Gender::class.java, ApiConverterGender())

            .map(Gender::class.java).from(String::class.java, ApiConverterGenderLegacy())

            .map(UserSession::class.java).from(ApiUserSession::class.java, ApiConverterSigninResponse())

            .map(Employee::class.java).from(ApiEmployee::class.java, ApiConverterEmployee())

            .map(String::class.java)
                .from(Birthday::class.java, ApiConverterBirthday(instance()))

            .map(Birthday::class.java)
                .from(String::class.java, ApiConverterDomainBirthday(instance()))

            .map(History::class.java).from(ApiHistory::class.java, ApiConverterHistory())
            .map(HistoryResponse::class.java).from(ApiHistoryResponse::class.java, ApiConverterHistoryResponse())

            .map(Point::class.java).from(ApiPoint::class.java, ApiConverterPoint())
            .map(PointOffer::class.java).from(ApiPointOffer::class.java, ApiConverterPointOffer())
            .map(ApiSigninDeviceTransaction::class.java).from(SigninDeviceTransaction::class.java, ApiConverterDeviceTransaction())
            .map(Response::class.java).from(ApiResponse::class.java, ApiResponseConverter())
            .map(ResponseType::class.java).from(ApiResponseType::class.java, ApiResponseTypeConverter())
            .map(ImageUploadResponse::class.java).from(ApiImageUploaded::class.java, ApiConverterImageUploadedResponse())
                .map(ApproveRedeem::class.java).from(ApiApproveRedeem::class.java, ApiApproveConverter())
                .map(MerchantName::class.java).from(ApiMerchantName::class.java, ApiConverterMerchant())
                .map(Reward::class.java).from(ApiReward::class.java, ApiConverterReward())
                .map(ApiUserSettings::class.java).from(Profile::class.java, ApiConverterUserSettings())
                .map(ClientRedeem::class.java).from(ApiClientRedeem::class.java, ApiConverterClientRedeem())
                .map(Offer::class.java).from(ApiOffer::class.java, ApiOffersConverter())

            .build()
        }
    }
}
