/*
 * Runs an event only if enough time has passed since the last call, whether or not that call ran.
 */
package app.throttle

class ActionThrottle {

    private var lastInvokedAt = 0L

    fun runIfIntervalElapsed(interval: Long, event: () -> Unit){
        if(now() - lastInvokedAt >= interval){
            event()
        }
        // This is updated even when the event is skipped, so rapid calls keep postponing it.
        lastInvokedAt = now()
    }

    private fun now(): Long {
        return System.currentTimeMillis()
    }
}
