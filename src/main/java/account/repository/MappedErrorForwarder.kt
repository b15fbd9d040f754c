/*
 * Unlike the plain forwarders, passes the Throwable through repository.mapHttpException first and
 * reports the mapped exception as Result.Failure to the credentials callback.
 */
package account.repository

import app.injection2.Result
import credentials.Credentials

internal class MappedErrorForwarder(
    private val callback: Function1<Result<Credentials>, Unit>, val repository: AccountRepositoryImpl
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        val mapException = repository.mapHttpException(value)
        callback.invoke(Result.Failure(mapException))
    }

}
