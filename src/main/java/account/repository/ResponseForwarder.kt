/*
 * Passes a raw OkHttp ResponseBody to a result callback of any type as Result.Success.
 */
package account.repository

import app.injection2.Result
import okhttp3.ResponseBody

class ResponseForwarder(
    private val callback: Function1<Result<*>, Unit>
) : Function1<ResponseBody, kotlin.Unit> {
    override fun invoke(item: ResponseBody) {
        callback.invoke(Result.Success(item))
    }

}
