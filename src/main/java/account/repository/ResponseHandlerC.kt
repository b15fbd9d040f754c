package account.repository

import app.injection2.Result
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse
import retrofit2.Response

/**
 * Turns a Retrofit garvoria list response into one Result for the callback.
 */
internal class ResponseHandlerC(
    private val callback: Function1<Result<GarvoriaListResponse>, Unit>
) : Function1<Response<GarvoriaListResponse>, Unit> {
    /**
     * Success needs both a 2xx status and a non-null body, so a 2xx reply with no body still ends
     * up as a failure.
     */
    override fun invoke(value: Response<GarvoriaListResponse>) {
        if (value.isSuccessful) {
            val response = value.body()
            if (response != null) {
                callback.invoke(Result.Success(response))
            } else {
                callback.invoke(Result.Failure(Exception("Response body is null")))
            }
        } else {
            "==${value.code()}"
            // string() reads the whole error body. For example, a 404 reply with body X gives the
            // message Error: 404 X, and a missing body prints null in its place.
            val errorBody = value.errorBody()?.string()
            callback.invoke(Result.Failure(Exception("Error: ${value.code()} $errorBody")))
        }
    }

}
