/*
 * Wraps any Throwable in Result.Failure for a callback that accepts results of any type.
 */
package account.repository

import app.injection2.Result

class ResponseErrorForwarder(
   private val callback: Function1<Result<*>, Unit>
) : Function1<Throwable, Unit> {
   override fun invoke(value: kotlin.Throwable) {
       callback.invoke(Result.Failure(value))
   }

}
