/*
 * Relays a Unit Result unchanged to the wrapped callback, doing no wrapping or checks of its own.
 */
package account.repository

class SuccessForwarderResult(
   private val callback: Function1<app.injection2.Result<kotlin.Unit>, kotlin.Unit>
) : Function1<app.injection2.Result<kotlin.Unit>, kotlin.Unit> {
   override fun invoke(result: app.injection2.Result<kotlin.Unit>) {
       callback.invoke(result)
   }

}
