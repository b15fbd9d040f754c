package account.repository

import app.account.models.ChangePasswordRequest
import app.account.models.CommunicationPreferencesResponse
import app.account.models.CustomFieldResponse
import app.account.models.CustomerDetails
import app.di7.AppContextHolder
import app.injection2.Result
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.app.model.backend.SingleBackendData
import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import credentials.CommunicationPreferencesWidget
import credentials.RegisterResponse
import io.reactivex.Single
import lookup.RailcardLookupResult
import garvoria.model.GarvoRiaDetailResponse
import retrofit2.Response

class AccountRepositoryImpl(
    internal val api: Api,
    internal val featureToggles: FeatureToggles,
    internal val crashReporter: CrashReporter
) {

    /**
     * Used where a refresh result must be consumed but needs no handling.
     */
    object IgnoreRefreshResult : (BaseRefreshResponse) -> Unit {
        override fun invoke(response: BaseRefreshResponse) {
            // no-op
        }
    }

    object DataItemListMapper : (SingleBackendData<List<CustomFieldResponse>>) -> List<Triple<Int, String, String>> {
        override fun invoke(response: SingleBackendData<List<CustomFieldResponse>>): List<Triple<Int, String, String>> {
            // Items are sorted by sortOrder before filtering, so the output keeps server order;
            // entries missing fieldId, value or label are dropped without error.
            return response.data?.sortedBy { it.sortOrder }
                ?.filter { it.fieldId != null && it.value != null && it.label != null }
                ?.map { Triple(it.fieldId!!, it.value!!, it.label!!) } ?: throw Throwable("No data")
        }
    }

    object PasswordResultMapper : (SingleBackendData<CommunicationPreferencesResponse>) -> CommunicationPreferencesWidget {
        override fun invoke(response: SingleBackendData<CommunicationPreferencesResponse>): CommunicationPreferencesWidget {
            // A null data or widget maps to an empty widget string rather than a failure.
            return CommunicationPreferencesWidget(response.data?.widget ?: "")
        }
    }

    /**
     * The consumer and wrapper classes below only forward to the callback; the error wrappers turn
     * a Throwable into Result.Failure so one callback handles both outcomes.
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

    class DataResponseCallback(private val callback: (Result<GarvoRiaDetailResponse>) -> Unit) : (Response<GarvoRiaDetailResponse>) -> Unit {
        override fun invoke(response: Response<GarvoRiaDetailResponse>) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    println("Response body: $responseBody")
                    println("dataherewithparams: ${responseBody.data}")
                    callback(Result.Success(responseBody))
                } else {
                    // A successful status with no body is reported as a failure, not as success
                    // with null.
                    callback(Result.Failure(Exception("Response body is null")))
                }
            } else {
                "==" + response.code()
                // The error body can only be read once
                val errorBody = response.errorBody()?.string()
                println("Error response: $errorBody")
                // Failure message example: a 404 with body {"x":1} gives "Error: 404 {"x":1}"; a
                // missing body gives "Error: 404 null".
                callback(Result.Failure(Exception("Error: ${response.code()} $errorBody")))
            }
        }
    }

    class ChangeResultConsumer(private val callback: (Result<RegisterResponse>) -> Unit) : (Result<RegisterResponse>) -> Unit {
        override fun invoke(result: Result<RegisterResponse>) {
            callback(result)
        }
    }

    class RefreshResponseMapperAlt(private val accountRepository: AccountRepositoryImpl) : (Response<BaseRefreshResponse>) -> BaseRefreshResponse {
        override fun invoke(response: Response<BaseRefreshResponse>): BaseRefreshResponse {
            return if (response.isSuccessful) {
                // A successful response is assumed to carry a body; a null body throws here
                // instead of producing a response.
                val mappedResponse = response.body()!!
                mappedResponse.statusCode = response.code()
                mappedResponse
            } else {
                // A 403 is thrown as UnsupportedLocationError instead of being mapped into a
                // response, so it takes the error path rather than arriving as a status code.
                if (response.code() == 403) throw UnsupportedLocationError()
                // Records the request line before the error body is read, so the report exists
                // even if reading or parsing the body then fails.
                accountRepository.crashReporter.record("RequestURL", "${response.raw().A().g()} | ${response.raw().A().i()}")
                val json = response.errorBody()?.string()
                    .takeIf { it.isNullOrEmpty().not() } ?: "{}"
                val mappedResponse = Gson().fromJson(json, BaseRefreshResponse::class.java)
                mappedResponse.statusCode = response.code()
                mappedResponse
            }
        }
    }

    class GarvoriaResponseMapper(private val accountRepository: AccountRepositoryImpl) : (Response<CustomerDetails>) -> CustomerDetails {
        override fun invoke(response: Response<CustomerDetails>): CustomerDetails {
            return if (response.isSuccessful) {
                val mappedResponse = response.body()!!
                mappedResponse.statusCode = response.code()
                mappedResponse
            } else {
                if (response.code() == 403) throw UnsupportedLocationError()
                accountRepository.crashReporter.record("RequestURL", "${response.raw().A().g()} | ${response.raw().A().i()}")
                val json = response.errorBody()?.string()
                    .takeIf { it.isNullOrEmpty().not() } ?: "{}"
                val mappedResponse = Gson().fromJson(json, CustomerDetails::class.java)
                mappedResponse.statusCode = response.code()
                mappedResponse
            }
        }
    }

    class GarvoriaCallback(private val callback: (Result<RailcardLookupResult>) -> Unit) : (Response<RailcardLookupResult>) -> Unit {

        override fun invoke(response: Response<RailcardLookupResult>) {
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    // The access token is stored before the callback runs, so code reacting to
                    // success can already read it from AppPreferences.
                    AppPreferences.getInstance(AppContextHolder.appContext).setAccessToken(result.data.accessToken)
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

    class ChangePasswordCall(private val existingPassword: String?,
                             private val newPassword: String?,
                             private val confirmNewPassword: String?,
                             private val accountRepository: AccountRepositoryImpl
    ) : (String) -> Single<BaseRefreshResponse> {
        override fun invoke(customerId: String): Single<BaseRefreshResponse> {
            val changePasswordRequest = ChangePasswordRequest(existingPassword, newPassword, confirmNewPassword)
            val request = when {
                // The Pico endpoint is chosen per call from the toggle, so a change to the toggle
                // applies to the next password change.
                accountRepository.featureToggles.isPicoEnabled -> accountRepository.api.changePasswordPico(changePasswordRequest)
                else -> accountRepository.api.changePassword(changePasswordRequest)
            }
            return request.j {
                // Success and failure both yield a BaseRefreshResponse stamped with the HTTP
                // status code, so callers branch on statusCode, not on an error signal; only a 403
                // reaches them as an error.
                if (it.isSuccessful) it.body()!!.apply { statusCode = it.code() }
                else {
                    if (it.code() == 403) throw UnsupportedLocationError()
                    accountRepository.crashReporter.record("RequestURL", "${it.raw().A().g()} | ${it.raw().A().i()}")
                    val json = it.errorBody()?.string()
                        .takeIf { it.isNullOrEmpty().not() } ?: "{}"
                    Gson().fromJson(json, BaseRefreshResponse::class.java)
                        .apply { statusCode = it.code() }
                }
            }
        }
    }

}
