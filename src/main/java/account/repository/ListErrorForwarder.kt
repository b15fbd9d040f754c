/*
 * Converts any Throwable into Result.Failure and forwards it to a callback that expects an
 * EnhancedRegistrationResponse result.
 */
package account.repository

import app.account.models.EnhancedRegistrationResponse
import app.injection2.Result

internal class ListErrorForwarder(
    private val callback: Function1<Result<EnhancedRegistrationResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        callback.invoke(Result.Failure(value))
    }

}
