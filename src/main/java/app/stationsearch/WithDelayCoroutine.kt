package app.stationsearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs the block after a 300 ms delay
internal class WithDelayCoroutine(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The block runs only if the coroutine is not cancelled during the 300 ms wait, since delay is
     * cancellable.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        block()
    }
}
