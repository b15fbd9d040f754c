/*
 * Wraps an EnhancedRegistrationResponse in Result.Success, so success reaches the same callback
 * type that ListErrorForwarder uses for failures.
 */
package account.repository

import app.account.models.EnhancedRegistrationResponse
import app.injection2.Result

internal class ListSuccessForwarder(
    private val callback: Function1<Result<EnhancedRegistrationResponse>, Unit>
) : Function1<EnhancedRegistrationResponse, Unit> {
    override fun invoke(item: EnhancedRegistrationResponse) {
        callback.invoke(Result.Success(item))
    }

}
