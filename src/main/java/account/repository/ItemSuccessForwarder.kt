package account.repository

import app.injection2.Result

/**
 * Wraps the loaded title list in Result.Success so the callback gets one result type.
 */
internal class ItemSuccessForwarder(
    private val callback: Function1<Result<app.account.models.TitleListResponse>, Unit>
) : Function1<app.account.models.TitleListResponse, Unit> {
    override fun invoke(item: app.account.models.TitleListResponse, ) {
        callback.invoke(Result.Success(item))
    }

}
