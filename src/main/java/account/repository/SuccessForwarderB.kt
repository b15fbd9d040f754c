/*
 * Passes a Credentials Result straight through to the wrapped callback without inspecting or
 * changing it.
 */
package account.repository

import app.injection2.Result
import credentials.Credentials

internal class SuccessForwarderB(
    private val callback: Function1<Result<Credentials>, Unit>
) : Function1<Result<Credentials>, Unit> {
    override fun invoke(result: Result<Credentials>) {
        callback.invoke(result)
    }

}
