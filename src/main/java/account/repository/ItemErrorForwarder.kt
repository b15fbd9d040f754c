package account.repository

import app.injection2.Result

/**
 * Wraps a title list error in Result.Failure for the same callback.
 */
internal class ItemErrorForwarder(
    private val callback: Function1<Result<app.account.models.TitleListResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        callback.invoke(Result.Failure(value))
    }

}
