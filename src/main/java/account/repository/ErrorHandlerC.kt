package account.repository

import app.injection2.Result
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse

/**
 * Network or stream errors for the garvoria list become Result.Failure.
 */
internal class ErrorHandlerC(
    private val callback: Function1<Result<GarvoriaListResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        "==$value"
        callback.invoke(Result.Failure(value))
    }

}
