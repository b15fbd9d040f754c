/*
 * Reports a Throwable to a Unit-result callback by wrapping it in Result.Failure, with no other
 * handling.
 */
package account.repository

class ErrorForwarderResult(
   private val callback: Function1<app.injection2.Result<kotlin.Unit>, kotlin.Unit>
) : Function1<kotlin.Throwable, kotlin.Unit> {
   override fun invoke(value: kotlin.Throwable) {
       callback.invoke(app.injection2.Result.Failure(value))
   }


}
