/*
 * Error handler that logs the throwable's string form at debug level.
 */
package app.journey

import app.log.Logger2

object LogCapacityError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.d(e.toString())
    }
}
