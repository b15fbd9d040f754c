package account.repository

import app.account.models.CustomerSettings
import app.injection2.Result

/**
 * Wraps a CustomerSettings error in Result.Failure for the same callback.
 */
internal class ItemErrorForwarder(
    private val callback: Function1<Result<CustomerSettings>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        callback.invoke(Result.Failure(value))
    }

}
