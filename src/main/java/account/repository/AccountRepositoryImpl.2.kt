package account.repository

import android.annotation.SuppressLint
import android.os.Build
import app.account.models.CustomFieldRequest
import app.account.models.CustomerDetails
import app.account.models.CustomerSettings
import app.account.models.EnhancedRegistrationRequest
import app.account.models.EnhancedRegistrationResponse
import app.account.models.LoginRequest
import app.account.models.LoginResponse
import app.account.models.LogoutRequest
import app.account.models.RegisterRequest
import app.account.models.RegisterToken
import app.account.models.TokenRequest
import app.di7.AppContextHolder
import app.injection2.FeatureFlags
import app.injection2.Result
import app.prilalor.GarvoriaListResponse
import app.session.CustomerSession
import app.util2.JsonParser
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.app.model.backend.SingleBackendData
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import com.google.gson.Gson
import app.reporting.CrashReporter
import credentials.CommunicationPreferencesWidget
import credentials.Credentials
import credentials.RegisterError
import credentials.RegisterResponse
import device.DeviceRegistration
import errors.UnauthorisedException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lookup.RailcardLookupResult
import myaccount.dao.TicketApi
import oauth.OauthLinkResult
import garvoria.model.GarvoRiaDetailResponse
import retrofit2.HttpException
import retrofit2.Response
import app.schedulers.SchedulerProvider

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

        // A successful response is assumed to carry a body; a null body throws here rather than
        // returning an empty object.
        return if (response.isSuccessful) {
            response.body()!!.apply { this.statusCode = response.code() }
        } else {
            when (response.code()) {
                // A 403 is not parsed at all; it always surfaces as UnsupportedLocationError
                // thrown from inside the stream.
                403 -> {
                    throw UnsupportedLocationError()
                }
                else -> {
                    // Records the failing method and URL so the crash reporter shows which request
                    // failed.
                    crashReporter.setCustomKey("RequestURL", "${response.raw().request.method} | ${response.raw().request.url}")
                    // An empty or missing error body is parsed as "{}", so callers still get a T
                    // whose statusCode carries the HTTP code and whose error lists hold whatever
                    // Gson fills in.
                    Gson().fromJson(
                        response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        T::class.java).apply {
                        // The status code is copied onto the parsed error object because mapResult
                        // falls back to it, for example to turn a 401 with no error entries into
                        // UnauthorisedException.
                        this.statusCode = response.code()
                    }
                }
            }
        }
    }

    /**
     * With the flag on, credentials are built from access token, refresh token and customer key;
     * otherwise only the id is used. Missing fields become empty strings rather than null.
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
     * Error entries are copied whichever branch is taken, with absent codes or descriptions turned
     * into empty strings.
     */
    internal fun toRegistrationResult(data: SingleBackendData<LoginResponse>): RegisterResponse {
        return if (featureToggleProvider.isPicoEnabled()) {
            RegisterResponse(
                credentials = Credentials(
                    data.data?.accessToken ?: "",
                    data.data?.refreshToken ?: "",
                    data.data?.customerKey ?: ""
                ),
                errors = data.errors.map {
                    RegisterError(
                        errorCode = it.errorCode?.errorCode ?: "",
                        errorDesc = it.errorDesc ?: ""
                    )
                }
            )
        } else {
            RegisterResponse(
                Credentials(data.data?.id ?: ""),
                errors = data.errors.map {
                    RegisterError(
                        errorCode = it.errorCode?.errorCode ?: "",
                        errorDesc = it.errorDesc ?: ""
                    )
                }
            )
        }
    }

    // A lockout error is re-issued with the lockout code as its HTTP status
    internal fun mapHttpException(e: Throwable): Throwable {
        var finalException = e

        if (e is HttpException) {
            val errorResponse =
                JsonParser.fromJson(e.response()?.errorBody()?.string(), BaseResponse::class.java)

            // Only the first error entry is checked, so a lockout listed after another error
            // leaves the exception unchanged.
            if (errorResponse != null &&
                errorResponse.errors.isNotEmpty() &&
                errorResponse.errors[0].errorCode == FGErrorCode.LOCKOUT_ERROR
            ) {
                // The new exception reuses the original error body, so it must not have been read
                // already; the string() call above consumes it, which callers of this mapping
                // should keep in mind.
                finalException = HttpException(
                    Response.error<Any>(
                        FGErrorCode.LOCKOUT_ERROR.errorCode.toInt(),
                        e.response()!!.errorBody()!!
                    )
                )
            }
        }

        // Any non-HTTP throwable, or an HTTP error that is not a lockout, is returned unchanged.
        return finalException
    }

    private fun <T : BaseResponse, R> mapResult(
        single: Single<T>,
        mapAction: (T) -> R
    ): Single<Result<R>> {
        return single.map {
            if (it.isSuccessful) {
                Result.Success(mapAction(it))
            } else {

                // The order matters: user-friendly errors win over coded errors, which win over
                // plain errors, and the 401 check applies only when no error entries were parsed
                // at all.
                when {
                    // Only this branch reports to the crash reporter; the other failures are
                    // passed to the caller without logging.
                    !it.userFriendlyErrors.isNullOrEmpty() -> UserFriendlyException(it.errors).let { friendlyException ->
                        crashReporter.setCustomKey("ErrorCode", friendlyException.errorCodesString())
                        crashReporter.recordException(Throwable(friendlyException.errorCodesString()))
                        Result.Failure(friendlyException)
                    }
                    it.errorsCodes.isNotEmpty() -> Result.Failure(FGErrorCodeException(it.errorsCodes))
                    it.errors.isNotEmpty() -> Result.Failure(UncategorisedErrorException(it.errors))
                    it.statusCode == 401 -> Result.Failure(UnauthorisedException())
                    else -> Result.Failure(Throwable("Unknown issue"))
                }
            }
        }
    }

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

    override fun fetchJourneyList(onCompletion: (Result<List<Triple<Int, String, String>>?>) -> Unit) {
        val unwrapAction = api.fetchQuaneTix().map { unwrap(it) }
        val source = mapResult(unwrapAction, DataItemListMapper.instance)
        source
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ListResultConsumer(onCompletion), ListErrorResultWrapper(onCompletion))
    }

    override fun submitTicketRequest(title: String, firstName: String, lastName: String, email: String, mobile: String, password: String, nectarCardNumber: String, selectedPreferences: List<Pair<Int, String>>, dateOfBirth: String, onCompletion: (Result<RegisterResponse>) -> Unit) {
        // An empty preference list is sent as null instead of an empty array.
        val customFields = selectedPreferences
            .map { CustomFieldRequest(it.first, it.second) }
            .ifEmpty { null }

        // The password is passed twice, filling both the password and confirmation fields of the
        // request.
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

        val source = mapResult(unwrapAction) {
            toRegistrationResult(
                data = it
            ).apply {
                // An empty token is treated as failure even when the response reported success;
                // the throw inside map turns into the error path of the stream.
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

    override fun fetchSeatMap(subscriberKey: String?, deviceToken: String, onCompletion: (Result<EnhancedRegistrationResponse>) -> Unit) {
        api.enhancedRegistration(EnhancedRegistrationRequest(subscriberKey, deviceToken))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ListSuccessForwarder(onCompletion), ListErrorForwarder(onCompletion))
    }

    override fun fetchFareDetails(
        from: String,
        onCompletion: (Result<RailcardLookupResult>) -> Unit
    ) {
        // The try only covers building and subscribing; errors raised later in the stream go to
        // PasswordErrorWrapper, not to this catch.
        try {
            api.fetchOauthToken(
                ClientCredentials(
                    AppPreferences.getOrCreate(AppContextHolder.appContext).clientId.toString(),
                    AppPreferences.getOrCreate(AppContextHolder.appContext).clientSecret.toString()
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


    override fun fetchStations(onCompletion: (Result<CustomerSettings>) -> Unit) {
        api.fetchCustomerSettings()
            .map { unwrap(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ItemSuccessForwarder(onCompletion), ItemErrorForwarder(onCompletion))
    }

    override fun fetchOffers(
        onCompletion: (Result<CommunicationPreferencesWidget?>) -> Unit
    ) {
        mapResult(
            api.fetchCommunicationPreferences().map { unwrap(it) },
            PasswordResultMapper.instance
        )
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())
        .subscribe(
            PasswordResultConsumer(onCompletion),
            PasswordErrorWrapperAlt(onCompletion)
        )
    }
    override fun changePassword(existingPassword: String, newPassword: String, confirmNewPassword: String, onCompletion: (Result<Unit>) -> Unit) {
        // Passing true asks the session to refresh before running the call; the response content
        // is discarded and only success or failure is reported.
        mapResult(
            authDao.refreshSession(true, ChangePasswordCall(existingPassword, newPassword, confirmNewPassword, this)),
            IgnoreRefreshResult.instance
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(ResultConsumer(onCompletion), ErrorResultWrapper(onCompletion))
    }

    override fun fetchBookingDetails(username: String, password: String, onCompletion: (Result<Credentials>) -> Unit) {

        val singleSource =
            api.login(LoginRequest(username, password, uuid))
                .map { unwrap(it) }

        mapResult(singleSource) {
            toLoginData(data = it).apply {
                // Same rule as registration: a successful login without a token goes to the error
                // consumer, not the success one.
                if (token == "") {
                    throw Throwable("token is null")
                }
            }
        }.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(SuccessForwarderB(onCompletion), MappedErrorForwarder(onCompletion,this))
    }

    override fun updateNotifications(enabled: Boolean, cardNumber: String, onCompletion: (Result<Unit>) -> Unit) {
        // As with password changes, the session is refreshed first and only the outcome of the
        // update is reported.
        authDao.refreshSession(true, NectarRefreshRequest(enabled, cardNumber, this))
            .let { mapResult(it, IgnoreResponseHandler.instance) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe( SuccessForwarderResult(onCompletion), ErrorForwarderResult(onCompletion))
    }

    override fun fetchRefundOptions(token: String, onCompletion: (Result<DeviceRegistration>) -> Unit) {
        // The device id and OS version are fixed values sent with every registration; only the
        // model comes from the device.
        api.registerDevice(
            RegisterToken(deviceId = "YOUR_DEVICE_ID",
            deviceModel = Build.MODEL,
            deviceOs = "Android",
            osVersion = "16.2",
            siemensTrainToken = token)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseHandlerB(onCompletion),
                ErrorHandlerB(onCompletion)
            )
    }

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

    override fun fetchPromotion(credentials: String, onCompletion: (Result<Any>) -> Unit) {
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
                ResponseHandlerB2(onCompletion),
                ErrorHandlerB2(onCompletion)
            )
    }

}
