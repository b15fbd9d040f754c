package account.repository

import app.account.models.CustomerSettings
import app.injection2.Result

/**
 * Wraps loaded CustomerSettings in Result.Success so the callback gets one result type.
 */
internal class ItemSuccessForwarder(
    private val callback: Function1<Result<CustomerSettings>, Unit>
) : Function1<CustomerSettings, Unit> {
    override fun invoke(item: CustomerSettings, ) {
        callback.invoke(Result.Success(item))
    }

}
