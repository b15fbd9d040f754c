/*
 * Hands any Throwable unchanged to the customer details callback, wrapped in Result.Failure, with
 * no other handling.
 */
package account.repository

import app.account.models.CustomerDetails
import app.injection2.Result

class ErrorForwarder(
    private val callback: Function1<Result<CustomerDetails>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        callback.invoke(Result.Failure(value))
    }

}
