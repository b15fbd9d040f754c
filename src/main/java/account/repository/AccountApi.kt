/*
 * Declares the account endpoints as a Retrofit interface. Retrofit builds the implementation, and
 * each call yields an RxJava Single that emits once when the request completes. Methods wrapped in
 * Response let the caller read a non-2xx answer's status code and error body as a normal emission.
 * logout, logoutLegacy and enhancedRegistration return a bare body, so a non-2xx answer there
 * becomes an error of the Single. The OAuth and railcard calls take their Authorization header as
 * an argument.
 */
package account.repository

import app.account.models.ChangePasswordRequest
import app.account.models.CommunicationPreferencesResponse
import app.account.models.CustomFieldResponse
import app.account.models.CustomerDetails
import app.account.models.CustomerSettings
import app.account.models.EnhancedRegistrationRequest
import app.account.models.EnhancedRegistrationResponse
import app.account.models.LoginRequest
import app.account.models.LoginResponse
import app.account.models.LogoutRequest
import app.account.models.RegisterRequest
import app.account.models.RegisterToekn
import app.account.models.SetNectarRequest
import app.account.models.TokenRequest
import app.prilalor.GarvoRiaListResposne
import com.selridex.app.model.backend.SingleBackendData
import com.selridex.net.models.BaseRefreshResponse
import device.DeviceRegistration
import garvoria.model.GarvoRiaDetailResponse
import io.reactivex.Single
import lookup.RailcardLookupResult
import oauth.OauthLinkResult
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The account service of the app's backend (sign in, register, sign out, the customer's details
 * and settings, password, Nectar card, device and railcard links), as AccountRepositoryImpl calls
 * it. Paths are relative to the backend's base URL.
 */
interface AccountApi {

    /**
     * The LoginResponse comes inside SingleBackendData, and the Response wrapper keeps a failed
     * sign-in's status and error body available to the caller.
     */
    @POST("account/login")
    fun login(@Body request: LoginRequest): Single<Response<SingleBackendData<LoginResponse>>>

    /**
     * Answers with the same wrapped LoginResponse type as login.
     */
    @POST("account/register")
    fun register(@Body request: RegisterRequest): Single<Response<SingleBackendData<LoginResponse>>>

    /**
     * Same path as logoutLegacy, but with a LogoutRequest body; the raw ResponseBody is returned
     * unparsed.
     */
    @POST("account/logout")
    fun logout(@Body request: LogoutRequest): Single<ResponseBody>

    /**
     * Posts to account/logout with no body at all.
     */
    @POST("account/logout")
    fun logoutLegacy(): Single<ResponseBody>

    @GET("account/customer")
    fun fetchCustomerDetails(): Single<Response<CustomerDetails>>

    @GET("account/customer/settings")
    fun fetchCustomerSettings(): Single<Response<CustomerSettings>>

    @GET("account/titles")
    fun fetchTitles(): Single<Response<app.account.models.TitleListResponse>>

    @GET("account/customfields")
    fun fetchQuaneTix(): Single<Response<SingleBackendData<List<CustomFieldResponse>>>>

    @GET("account/communicationpreferences")
    fun fetchCommunicationPreferences(): Single<Response<SingleBackendData<CommunicationPreferencesResponse>>>

    /**
     * Takes the same ChangePasswordRequest as changePasswordPico, which differs only in its v2
     * path; setNectar and setNectarPico pair up the same way.
     */
    @PUT("account/password")
    fun changePassword(@Body request: ChangePasswordRequest): Single<Response<BaseRefreshResponse>>

    @PUT("account/v2/password")
    fun changePasswordPico(@Body request: ChangePasswordRequest): Single<Response<BaseRefreshResponse>>

    @POST("account/nectar")
    fun setNectar(@Body request: SetNectarRequest): Single<Response<BaseRefreshResponse>>

    @POST("account/v2/nectar")
    fun setNectarPico(@Body request: SetNectarRequest): Single<Response<BaseRefreshResponse>>

    /**
     * Returns the model without a Response wrapper, so an HTTP error reaches the subscriber as an
     * HttpException rather than as a value.
     */
    @POST("account/enhancedregistration")
    fun enhancedRegistration(@Body request: EnhancedRegistrationRequest): Single<EnhancedRegistrationResponse>

    @POST("account/device")
    fun registerDevice(@Body request: RegisterToekn): Single<Response<DeviceRegistration>>

    @POST("account/oauth/token")
    fun fetchOauthToken(@Body request: ClientCredentials): Single<Response<RailcardLookupResult>>

    /**
     * The oauthToken string is sent verbatim as the Authorization header, so any scheme prefix
     * must already be part of it.
     */
    @POST("account/oauth/link")
    fun linkOauth(
        @Header("Authorization") oauthToken: String,
        @Body request: TokenRequest
    ): Single<Response<OauthLinkResult>>

    @GET("account/railcards")
    fun fetchBraroza(@Header("Authorization") oauthToken: String): Single<Response<GarvoRiaListResposne>>

    /**
     * Retrofit substitutes garvoRiaId into {id} and URL-encodes it, since the Path annotation is
     * not marked encoded.
     */
    @GET("account/railcards/{id}")
    fun fetchGarvoriaDetail(
        @Header("Authorization") siemensTrainToken: String,
        @Path("id") garvoRiaId: String
    ): Single<Response<GarvoRiaDetailResponse>>
}
