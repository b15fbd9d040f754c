/*
 * Implements the account and ticket operations of TicketApi on top of AccountApi Rx calls, handing
 * every outcome to a caller-supplied callback on the main scheduler. Most calls follow one path:
 * the API Single emits a Retrofit Response, unwrap or one of the mapper classes turns it into a
 * BaseResponse subtype that carries the HTTP status, mapResult sorts it into Result.Success or a
 * typed Result.Failure, and small forwarder classes deliver it. Calls needing a live session go
 * through CustomerSession.refreshSession, which is given a function that builds the request. The
 * feature flag decides both the credential shape and which endpoint is called. The crash reporter
 * gets the failing request URL and error codes as custom keys.
 */
package account.repository

import android.annotation.SuppressLint
import android.os.Build
import app.account.models.ChangePasswordRequest
import app.account.models.CommunicationPreferencesResponse
import app.account.models.CustomFieldRequest
import app.account.models.CustomFieldResponse
import app.account.models.CustomerDetails
import app.account.models.CustomerSettings
import app.account.models.EnhancedRegistrationRequest
import app.account.models.EnhancedRegistrationResponse
import app.account.models.LoginRequest
import app.account.models.LoginResponse
import app.account.models.RegisterToekn
import app.account.models.LogoutRequest
import app.account.models.RegisterRequest
import app.account.models.TokenRequest
import app.di7.AppContextHolder
import app.injection2.FeatureFlags
import app.injection2.Result
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse
import app.reporting.CrashReporter
import app.schedulers.SchedulerProvider
import app.session.CustomerSession
import json.JsonUtils as JsonParser
import com.google.gson.Gson
import com.selridex.app.model.backend.SingleBackendData
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import credentials.CommunicationPreferencesWidget
import credentials.Credentials
import credentials.RegisterError
import credentials.RegisterResponse
import device.DeviceRegistration
import errors.UnauthorisedException
import garvoria.model.GarvoRiaDetailResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lookup.RailcardLookupResult
import myaccount.dao.TicketApi
import oauth.OauthLinkResult
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * None of the subscribe calls in this class keeps its Disposable, so the lint check for ignored
 * results is turned off for the whole class, and no running request is ever disposed from here.
 * The uuid passed in is sent with both the register and the login requests.
 */
@SuppressLint("CheckResult")
class AccountRepositoryImpl(
    private val schedulers: SchedulerProvider,
    internal val api: AccountApi,
    private val authDao: CustomerSession,
    private val uuid: String,
    internal val featureToggleProvider: FeatureFlags,
    internal val crashReporter: CrashReporter
) : TicketApi {

    // Returns the body of a successful response, otherwise parses the error body into the same type
    private inline fun <reified T : BaseResponse> unwrap(response: Response<T>): T {

        // A successful response must have a body, because the !! turns an empty body into a stream
        // error. statusCode is copied onto the body so that mapResult can later tell a 401 apart
        // from other failures.
        return if (response.isSuccessful) {
            response.body()!!.apply { this.statusCode = response.code() }
        } else {
            when (response.code()) {
                // A 403 does not become a parsed body: the exception ends the stream and reaches
                // the subscriber's error consumer instead of mapResult.
                403 -> {
                    throw UnsupportedLocationError()
                }
                else -> {
                    // The method and URL are stored before parsing, so any exception recorded
                    // afterwards, such as the user-friendly error report in mapResult, carries the
                    // request that failed.
                    crashReporter.setCustomKey("RequestURL", "${response.raw().request.method} | ${response.raw().request.url}")
                    // An absent or empty error body is parsed as "{}", so Gson still returns an
                    // object of the reified type. For example, a 500 with no body yields a T with
                    // no errors and statusCode 500, which mapResult reports as the "Unknown issue"
                    // failure.
                    Gson().fromJson(
                        response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        T::class.java).apply {
                        this.statusCode = response.code()
                    }
                }
            }
        }
    }

    /**
     * With the flag on, credentials are built from the access token, refresh token and customer
     * key. With it off, only the id is used. Any missing field becomes an empty string, which
     * fetchBookingDetails then turns into an error.
     */
    internal fun toLoginData(data: SingleBackendData<LoginResponse>): Credentials {
        return if (featureToggleProvider.isPicoEnabled()) {
            Credentials(
                data.data?.accessToken ?: "",
                data.data?.refreshToken ?: "",
                data.data?.customerKey ?: ""
            )
        } else {
            Credentials(data.data?.id ?: "")
        }
    }
    /**
     * The same flag split as toLoginData, plus every backend error copied into a RegisterError
     * whose title is the error code text and whose detail is the description, each falling back to
     * "". mapResult only calls this for successful responses, so the error list is whatever errors
     * a successful body still carries.
     */
    internal fun toRegistrationResult(data: SingleBackendData<LoginResponse>): RegisterResponse {
        return if (featureToggleProvider.isPicoEnabled()) {
            RegisterResponse(
                credentials = Credentials(
                    data.data?.accessToken ?: "",
                    data.data?.refreshToken ?: "",
                    data.data?.customerKey ?: ""
                ),
                errorList = data.getErrors().map {
                    RegisterError(
                        title = it.errorCode?.errorCode ?: "",
                        detail = it.errorDesc ?: ""
                    )
                }
            )
        } else {
            RegisterResponse(
                Credentials(data.data?.id ?: ""),
                errorList = data.getErrors().map {
                    RegisterError(
                        title = it.errorCode?.errorCode ?: "",
                        detail = it.errorDesc ?: ""
                    )
                }
            )
        }
    }

    // A lockout error is re-issued with the lockout code as its HTTP status
    internal fun mapHttpException(e: Throwable): Throwable {
        // Any throwable other than an HttpException whose first parsed error is the lockout code
        // is returned as it was. That includes HTTP errors whose body does not parse.
        var finalException = e

        if (e is HttpException) {
            // Reading the body as a string drains it for every HttpException that reaches this
            // point, including those returned unchanged.
            val errorBodyString = e.response()?.errorBody()?.string()
            val errorResponse =
                JsonParser.fromJson(errorBodyString, BaseResponse::class.java)

            // Only the first error in the list is checked. A lockout code in a later position
            // leaves the exception unchanged.
            if (errorResponse != null &&
                errorResponse.getErrors().isNotEmpty() &&
                errorResponse.getErrors()[0].errorCode == FGErrorCode.LOCKOUT_ERROR
            ) {
                // The new exception carries a fresh body built from the text read above, with the
                // original content type, since the string() call consumes the original body.
                finalException = HttpException(
                    Response.error<Any>(
                        FGErrorCode.LOCKOUT_ERROR.errorCode.toInt(),
                        errorBodyString.orEmpty().toResponseBody(e.response()!!.errorBody()!!.contentType())
                    )
                )
            }
        }

        return finalException
    }

    /**
     * A body that is not successful is sorted in a fixed order: user-friendly errors, then error
     * codes, then any errors, then a 401 status, then a generic failure. So a 401 whose body lists
     * errors becomes UncategorisedErrorException, not UnauthorisedException. If mapAction throws,
     * the exception does not become a Result. It ends the stream and goes to the subscriber's
     * error consumer.
     */
    private fun <T : BaseResponse, R> mapResult(
        single: Single<T>,
        mapAction: (T) -> R
    ): Single<Result<R>> {
        return single.map {
            if (it.isSuccessful) {
                Result.Success(mapAction(it))
            } else {

                when {
                    // The user-friendly branch wraps the full error list from getErrors(), not
                    // just the friendly subset.
                    !it.getUserFriendlyErrors().isNullOrEmpty() -> UserFriendlyException(it.getErrors()).let { friendlyException ->
                        crashReporter.setCustomKey("ErrorCode", friendlyException.errorCodesString())
                        // A new Throwable whose message is the codes string is recorded as a
                        // non-fatal report, alongside the custom key set just before it.
                        crashReporter.recordException(Throwable(friendlyException.errorCodesString()))
                        Result.Failure(friendlyException)
                    }
                    it.getErrorsCodes().isNotEmpty() -> Result.Failure(FGErrorCodeException(it.getErrorsCodes()))
                    it.getErrors().isNotEmpty() -> Result.Failure(UncategorisedErrorException(it.getErrors()))
                    it.statusCode == 401 -> Result.Failure(UnauthorisedException())
                    else -> Result.Failure(Throwable("Unknown issue"))
                }
            }
        }
    }

    /**
     * The request runs inside refreshSession with the first argument false. GarvoriaResponseMapper
     * applies the same success, 403 and error-body rules as unwrap for CustomerDetails, and
     * mapResult passes the body through unchanged.
     */
    override fun fetchTicketList(onCompletion: (Result<CustomerDetails>) -> Unit) {
        authDao
            .refreshSession(false) {

                authToken ->

                api.fetchCustomerDetails()
                    .map(GarvoriaResponseMapper(this@AccountRepositoryImpl))
            }
            .let { mapResult(it) { details -> details } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(
                SuccessForwarder(onCompletion),
                ErrorForwarder(onCompletion)
            )
    }

    /**
     * DataItemListMapper throws when the response has no data, so that case reaches
     * ListErrorResultWrapper as a failure, not the list consumer.
     */
    override fun fetchJourneyList(onCompletion: (Result<List<Triple<Int, String, String>>?>) -> Unit) {
        val unwrapAction = api.fetchQuaneTix().map { unwrap(it) }
        mapResult(unwrapAction, DataItemListMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ListResultConsumer(onCompletion), ListErrorResultWrapper(onCompletion))
    }

    /**
     * The same password value fills both password positions of RegisterRequest. The repository's
     * uuid is added after the Nectar card number.
     */
    override fun submitTicketRequest(title: String, firstName: String, lastName: String, email: String, mobile: String, password: String, nectarCardNumber: String, selectedPreferences: List<Pair<Int, String>>, dateOfBirth: String, onCompletion: (Result<RegisterResponse>) -> Unit) {
        // With no selected preferences the request carries null rather than an empty list.
        val customFields = selectedPreferences
            .map { CustomFieldRequest(it.first, it.second) }
            .ifEmpty { null }

        val unwrapAction = api.register(
            RegisterRequest(
                title,
                firstName,
                lastName,
                email,
                mobile,
                password,
                password,
                nectarCardNumber,
                uuid,
                customFields,
                dateOfBirth
            )
        ).map { unwrap(it) }

        // An empty token in the built credentials is thrown inside the map. It therefore arrives
        // as a stream error that ChangeErrorWrapper wraps in Result.Failure, even though the
        // backend reported success.
        val source = mapResult(unwrapAction) {
            toRegistrationResult(
                data = it
            ).apply {
                if (credentials.token == "") {
                    throw Throwable("token is null")
                }
            }
        }

        source
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ChangeResultConsumer(onCompletion), ChangeErrorWrapper(onCompletion))
    }

    /**
     * The API Single goes straight to the forwarders, without unwrap or mapResult, so no status or
     * error categorisation is applied here.
     */
    override fun fetchSeatMap(subscriberKey: String?, deviceToken: String, onCompletion: (Result<EnhancedRegistrationResponse>) -> Unit) {
        api.enhancedRegistration(EnhancedRegistrationRequest(subscriberKey, deviceToken))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ListSuccessForwarder(onCompletion), ListErrorForwarder(onCompletion))
    }

    /**
     * The client id and secret are read from AppPreferences on each call. This request and the
     * other direct API calls below use Schedulers.io and AndroidSchedulers directly rather than
     * the injected SchedulerProvider, so replacing that provider does not change where they run.
     */
    override fun fetchFareDetails(
        from: String,
        onCompletion: (Result<RailcardLookupResult>) -> Unit
    ) {
        // The try only covers building and subscribing. If reading the preferences throws, the
        // callback is never invoked. Network failures still reach PasswordErrorWrapper.
        try {
            api.fetchOauthToken(
                ClientCredentials(
                    AppPreferences.getOrCreate(AppContextHolder.appContext).getClientId().toString(),
                    AppPreferences.getOrCreate(AppContextHolder.appContext).getClientSecret().toString()
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    GarvoriaCallback(onCompletion),
                    PasswordErrorWrapper(onCompletion)
                )
        }
        catch(e:Exception){
            // failures while building the request are ignored
        }

    }


    /**
     * unwrap is applied but mapResult is not, so a failed response other than a 403 reaches the
     * success forwarder as a parsed body with its statusCode set.
     */
    override fun fetchStations(onCompletion: (Result<app.account.models.TitleListResponse>) -> Unit) {
        api.fetchTitles()
            .map { unwrap(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ItemSuccessForwarder(onCompletion), ItemErrorForwarder(onCompletion))
    }

    /**
     * Preferences are unwrapped and categorised like other calls. PasswordResultMapper turns a
     * missing widget into an empty string rather than a failure.
     */
    override fun fetchOffers(
        onCompletion: (Result<CommunicationPreferencesWidget?>) -> Unit
    ) {
        mapResult(
            api.fetchCommunicationPreferences().map { unwrap(it) },
            PasswordResultMapper
        )
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())
        .subscribe(
            PasswordResultConsumer(onCompletion),
            PasswordErrorWrapperAlt(onCompletion)
        )
    }
    /**
     * The change is issued inside refreshSession with the first argument true. IgnoreRefreshResult
     * drops the response body, so success carries only Unit.
     */
    override fun changePassword(existingPassword: String, newPassword: String, confirmNewPassword: String, onCompletion: (Result<Unit>) -> Unit) {
        mapResult(
            authDao.refreshSession(true, ChangePasswordCall(existingPassword, newPassword, confirmNewPassword, this)),
            IgnoreRefreshResult
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ResultConsumer(onCompletion), ErrorResultWrapper(onCompletion))
    }

    /**
     * Login is unwrapped and categorised. An empty token is thrown inside the map, so it reaches
     * MappedErrorForwarder, which is also given this repository.
     */
    override fun fetchBookingDetails(username: String, password: String, onCompletion: (Result<Credentials>) -> Unit) {

        val singleSource =
            api.login(LoginRequest(username, password, uuid))
                .map { unwrap(it) }

        mapResult(singleSource) {
            toLoginData(data = it).apply {
                if (token == "") {
                    throw Throwable("token is null")
                }
            }
        }.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(SuccessForwarderB(onCompletion), MappedErrorForwarder(onCompletion,this))
    }

    /**
     * Same shape as changePassword: a request object built with this repository runs inside
     * refreshSession(true), and IgnoreResponseHandler reduces success to a Unit result.
     */
    override fun updateNotifications(enabled: Boolean, cardNumber: String, onCompletion: (Result<Unit>) -> Unit) {
        authDao.refreshSession(true, NectarRefreshRequest(enabled, cardNumber, this))
            .let { mapResult(it, IgnoreResponseHandler) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe( SuccessForwarderResult(onCompletion), ErrorForwarderResult(onCompletion))
    }

    /**
     * The device name comes from Build.MODEL and the type is always "Android". The caller's token
     * is the only other value that varies.
     */
    override fun fetchRefundOptions(token: String, onCompletion: (Result<DeviceRegistration>) -> Unit) {
        api.registerDevice(
            RegisterToekn(appId = "YOUR_DEVICE_ID",
            deviceName = Build.MODEL,
            deviceType = "Android",
            firmwareVersion = "16.2",
            token = token)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseHandlerB(onCompletion),
                ErrorHandlerB(onCompletion)
            )
    }

    /**
     * The raw Response is passed on, and DataResponseCallback decides between success and failure
     * by checking the HTTP status itself.
     */
    override fun fetchReservation(token: String,railcardid: String, onCompletion: (Result<GarvoRiaDetailResponse>) -> Unit) {
        api.fetchGarvoriaDetail(
            siemensTrainToken = token,
            garvoRiaId = railcardid
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataResponseCallback(onCompletion),
                DataErrorWrapper(onCompletion)
            )
    }

    /**
     * Only oautToken is sent. The raw response and its error go to ResponseHandlerC and
     * ErrorHandlerC.
     */
    override fun fetchPassengerInfo(
        token: String,
        oautToken: String,
        onCompletion: (Result<GarvoriaListResponse>) -> Unit
    ) {
        api.fetchBraroza(oautToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseHandlerC(onCompletion),
                ErrorHandlerC(onCompletion)
            )
    }

    /**
     * With the flag on, the logout request carries the given credentials string. Otherwise the
     * legacy endpoint is called with no arguments. The callback's Result is star-typed because the
     * two calls may differ in their response type.
     */
    override fun fetchPromotion(credentials: String, onCompletion: (Result<*>) -> Unit) {
        (if (featureToggleProvider.isPicoEnabled()) {
            api.logout(LogoutRequest(credentials))
        } else {
            api.logoutLegacy()
        })
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(
                ResponseForwarder(onCompletion),
                ResponseErrorForwarder(onCompletion)
            )
    }

    /**
     * The OAuth token is passed as its own argument and the other token goes in the TokenRequest
     * body. The raw response goes to the OAuth link handlers.
     */
    override fun fetchTicketPdf(
        token: String,
        oautToken: String,
        onCompletion: (Result<OauthLinkResult>) -> Unit
    ) {
        api.linkOauth(
            oautToken,
            TokenRequest(token)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OauthLinkResponseHandler(onCompletion),
                OauthLinkErrorHandler(onCompletion)
            )
    }


    /**
     * Used as mapAction so that a successful refresh response maps to Unit.
     */
    object IgnoreRefreshResult : (BaseRefreshResponse) -> Unit {
        override fun invoke(response: BaseRefreshResponse) {
            // no-op
        }
    }

    /**
     * Entries are sorted by sortOrder first, then any entry missing fieldId, value or label is
     * dropped, so surviving entries keep their relative order. For example, entries with orders 2,
     * 1, 3, where order 1 lacks a label, give the Triples for orders 2 then 3. Null data throws
     * "No data". An empty list gives an empty result.
     */
    object DataItemListMapper : (SingleBackendData<List<CustomFieldResponse>>) -> List<Triple<Int, String, String>> {
        override fun invoke(response: SingleBackendData<List<CustomFieldResponse>>): List<Triple<Int, String, String>> {
            return response.data?.sortedBy { it.sortOrder }
                ?.filter { it.fieldId != null && it.value != null && it.label != null }
                ?.map { Triple(it.fieldId!!, it.value!!, it.label!!) } ?: throw Throwable("No data")
        }
    }

    /**
     * The widget text is passed through, with a missing widget or missing data becoming an empty
     * string.
     */
    object PasswordResultMapper : (SingleBackendData<CommunicationPreferencesResponse>) -> CommunicationPreferencesWidget {
        override fun invoke(response: SingleBackendData<CommunicationPreferencesResponse>): CommunicationPreferencesWidget {
            return CommunicationPreferencesWidget(response.data?.widget ?: "")
        }
    }

    /**
     * This and the other consumers below forward the Result unchanged. Each one exists only to fix
     * the callback's generic type for subscribe.
     */
    class ResultConsumer(private val callback: (Result<Unit>) -> Unit) : (Result<Unit>) -> Unit {
        override fun invoke(result: Result<Unit>) {
            callback(result)
        }
    }

    class ListResultConsumer(private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit) : (Result<List<Triple<Int, String, String>>>) -> Unit {
        override fun invoke(result: Result<List<Triple<Int, String, String>>>) {
            callback(result)
        }
    }

    class PasswordResultConsumer(private val callback: (Result<CommunicationPreferencesWidget>) -> Unit) : (Result<CommunicationPreferencesWidget>) -> Unit {
        override fun invoke(result: Result<CommunicationPreferencesWidget>) {
            callback(result)
        }
    }

    /**
     * The error wrappers turn any stream error, including exceptions thrown inside mapping steps,
     * into Result.Failure, so callers handle every outcome through one callback.
     */
    class ErrorResultWrapper(private val callback: (Result<Unit>) -> Unit) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    class PasswordErrorWrapperAlt(private val callback: (Result<CommunicationPreferencesWidget>) -> Unit) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    class PasswordErrorWrapper(private val callback: (Result<RailcardLookupResult>) -> Unit) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    class ListErrorResultWrapper(private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    class ChangeErrorWrapper(private val callback: (Result<RegisterResponse>) -> Unit) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    class DataErrorWrapper(private val callback: (Result<GarvoRiaDetailResponse>) -> Unit) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            "==" + error
            callback(Result.Failure(error))
        }
    }

    /**
     * A successful status with a body gives Success. A successful status with no body gives a
     * failure. Any other status gives a failure whose message is the code and the error text. For
     * example, a 404 with error body "x" yields "Error: 404 x".
     */
    class DataResponseCallback(private val callback: (Result<GarvoRiaDetailResponse>) -> Unit) : (Response<GarvoRiaDetailResponse>) -> Unit {
        override fun invoke(response: Response<GarvoRiaDetailResponse>) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    println("Response body: $responseBody")
                    println("dataherewithparams: ${responseBody.data}")
                    callback(Result.Success(responseBody))
                } else {
                    callback(Result.Failure(Exception("Response body is null")))
                }
            } else {
                "==" + response.code()
                // The error body can only be read once
                val errorBody = response.errorBody()?.string()
                println("Error response: $errorBody")
                callback(Result.Failure(Exception("Error: ${response.code()} $errorBody")))
            }
        }
    }

    class ChangeResultConsumer(private val callback: (Result<RegisterResponse>) -> Unit) : (Result<RegisterResponse>) -> Unit {
        override fun invoke(result: Result<RegisterResponse>) {
            callback(result)
        }
    }

    /**
     * Applies the same rules as unwrap to BaseRefreshResponse: on success the body gets the status
     * copied onto it, a 403 throws, and otherwise the URL is stored and the error body, or "{}"
     * when it is absent or empty, is parsed and given the status.
     */
    class RefreshResponseMapperAlt(private val accountRepository: AccountRepositoryImpl) : (Response<BaseRefreshResponse>) -> BaseRefreshResponse {
        override fun invoke(response: Response<BaseRefreshResponse>): BaseRefreshResponse {
            return if (response.isSuccessful) {
                val mappedResponse = response.body()!!
                mappedResponse.statusCode = response.code()
                mappedResponse
            } else {
                if (response.code() == 403) throw UnsupportedLocationError()
                accountRepository.crashReporter.setCustomKey("RequestURL", "${response.raw().request.method} | ${response.raw().request.url}")
                val json = response.errorBody()?.string()
                    .takeIf { it.isNullOrEmpty().not() } ?: "{}"
                val mappedResponse = Gson().fromJson(json, BaseRefreshResponse::class.java)
                mappedResponse.statusCode = response.code()
                mappedResponse
            }
        }
    }

    /**
     * Same rules as RefreshResponseMapperAlt, for CustomerDetails. fetchTicketList uses it to map
     * the details response inside its refresh.
     */
    class GarvoriaResponseMapper(private val accountRepository: AccountRepositoryImpl) : (Response<CustomerDetails>) -> CustomerDetails {
        override fun invoke(response: Response<CustomerDetails>): CustomerDetails {
            return if (response.isSuccessful) {
                val mappedResponse = response.body()!!
                mappedResponse.statusCode = response.code()
                mappedResponse
            } else {
                if (response.code() == 403) throw UnsupportedLocationError()
                accountRepository.crashReporter.setCustomKey("RequestURL", "${response.raw().request.method} | ${response.raw().request.url}")
                val json = response.errorBody()?.string()
                    .takeIf { it.isNullOrEmpty().not() } ?: "{}"
                val mappedResponse = Gson().fromJson(json, CustomerDetails::class.java)
                mappedResponse.statusCode = response.code()
                mappedResponse
            }
        }
    }

    /**
     * On a successful response with a body, the access token is saved to AppPreferences before the
     * callback runs, so code reached from the callback can read the new token. Failures leave the
     * saved token untouched.
     */
    class GarvoriaCallback(private val callback: (Result<RailcardLookupResult>) -> Unit) : (Response<RailcardLookupResult>) -> Unit {

        override fun invoke(response: Response<RailcardLookupResult>) {
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    AppPreferences.getOrCreate(AppContextHolder.appContext).setAccessToken(result.data.accessToken)
                    callback(Result.Success(result))
                } else {
                    callback(Result.Failure(Exception("Response body is null")))
                }
            } else {
                val errorMessage = response.errorBody()?.string()
                callback(Result.Failure(Exception("Error: ${response.code()} $errorMessage")))
            }
        }
    }

    /**
     * This is the request builder that changePassword hands to refreshSession, which calls it with
     * a customer id. The flag chooses the endpoint, and both endpoints take the same request
     * object.
     */
    class ChangePasswordCall(private val existingPassword: String,
                             private val newPassword: String,
                             private val confirmNewPassword: String,
                             private val accountRepository: AccountRepositoryImpl
    ) : (String) -> Single<BaseRefreshResponse> {
        override fun invoke(customerId: String): Single<BaseRefreshResponse> {
            val changePasswordRequest = ChangePasswordRequest(existingPassword, newPassword, confirmNewPassword)
            val request = when {
                accountRepository.featureToggleProvider.isPicoEnabled() -> accountRepository.api.changePasswordPico(changePasswordRequest)
                else -> accountRepository.api.changePassword(changePasswordRequest)
            }
            // The mapping repeats unwrap's rules: success copies the status onto the body, a 403
            // throws, and otherwise the URL is recorded and the error body, or "{}", is parsed
            // with the status attached.
            return request.map {
                if (it.isSuccessful) it.body()!!.apply { statusCode = it.code() }
                else {
                    if (it.code() == 403) throw UnsupportedLocationError()
                    accountRepository.crashReporter.setCustomKey("RequestURL", "${it.raw().request.method} | ${it.raw().request.url}")
                    val json = it.errorBody()?.string()
                        .takeIf { it.isNullOrEmpty().not() } ?: "{}"
                    Gson().fromJson(json, BaseRefreshResponse::class.java)
                        .apply { statusCode = it.code() }
                }
            }
        }
    }

}
