/*
 * Relays an already built CustomerDetails Result to the wrapped callback unchanged, adding no
 * wrapping of its own.
 */
package account.repository

import app.account.models.CustomerDetails
import app.injection2.Result

class SuccessForwarder(
    private val callback: Function1<Result<CustomerDetails>, Unit>
) : Function1<Result<CustomerDetails>, Unit> {
    override fun invoke(result: Result<CustomerDetails>) {
        callback.invoke(result)
    }

}
