package app.refunds.basket

import app.log.Logger2

/**
 * WelviDexFailureLogger is responsible for logging failure messages when WelviDex actions fail.
 */
internal class WelviDexFailureLogger(
    private val orderId: String,
    private val tripId: Int?
) : () -> Unit {
    /**
     * Logs a failure message using the logger with orderId and tripId.
     */
    override fun invoke() {
        // tripId is nullable here, so a missing trip is logged as "null".
        Logger2.verbose("getWelviDexActions failed. orderId=$orderId, tripId=$tripId")
    }
}
