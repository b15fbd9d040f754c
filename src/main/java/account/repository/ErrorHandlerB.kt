/*
 * Hands any Throwable to a callback that expects a DeviceRegistration result, wrapped as
 * Result.Failure.
 */
package account.repository

import app.injection2.Result
import device.DeviceRegistration

internal class ErrorHandlerB(
    private val callback: Function1<Result<DeviceRegistration>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        "==$value"
        callback.invoke(Result.Failure(value))
    }

}
