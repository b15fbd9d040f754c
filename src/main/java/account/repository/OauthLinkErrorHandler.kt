/*
 * Reports any Throwable to an OauthLinkResult callback as Result.Failure, so errors and responses
 * share one callback type.
 */
package account.repository

import app.injection2.Result
import oauth.OauthLinkResult

internal class OauthLinkErrorHandler(
    private val callback: Function1<Result<OauthLinkResult>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        "==$value"
        callback.invoke(Result.Failure(value))
    }

}
