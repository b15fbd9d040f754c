/*
 * Converts a Retrofit DeviceRegistration response into one Result for the callback. Only a 2xx
 * status with a non-null body succeeds, and every other outcome is reported as Result.Failure.
 */
package account.repository

import app.injection2.Result
import device.DeviceRegistration
import retrofit2.Response

internal class ResponseHandlerB(
    private val callback: Function1<Result<DeviceRegistration>, Unit>
) : Function1<Response<DeviceRegistration>, Unit> {
    override fun invoke(value: Response<DeviceRegistration>) {
        if (value.isSuccessful) {
            val response = value.body()
            if (response != null) {
                callback.invoke(Result.Success(response))
            } else {
                callback.invoke(Result.Failure(Exception("Response body is null")))
            }
        } else {
            "==${value.code()}"
            // The error body is read as a string. A 500 reply whose error body is absent yields
            // the message Error: 500 null.
            val errorBody = value.errorBody()?.string()
            callback.invoke(Result.Failure(Exception("Error: ${value.code()} $errorBody")))
        }
    }

}
