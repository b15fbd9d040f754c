/*
 * Turns a Retrofit OauthLinkResult response into a single Result. A 2xx status with a body
 * succeeds, while an empty body or an error status becomes Result.Failure.
 */
package account.repository

import app.injection2.Result
import oauth.OauthLinkResult
import retrofit2.Response

internal class OauthLinkResponseHandler(
    private val callback: Function1<Result<OauthLinkResult>, Unit>
) : Function1<Response<OauthLinkResult>, Unit> {
    override fun invoke(value: Response<OauthLinkResult>) {
        if (value.isSuccessful) {
            val response = value.body()
            if (response != null) {
                callback.invoke(Result.Success(response))
            } else {
                callback.invoke(Result.Failure(Exception("Response body is null")))
            }
        } else {
            "==${value.code()}"
            // The error body may be absent, in which case the message reads, for example, Error:
            // 401 null.
            val errorBody = value.errorBody()?.string()
            callback.invoke(Result.Failure(Exception("Error: ${value.code()} $errorBody")))
        }
    }

}
