package app.config;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Gives callers the coroutine dispatcher to run work on.
 */
public interface DispatcherProvider {
    CoroutineDispatcher getDispatcher();

    /** Blocking work: network, disk, database. */
    default CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    default CoroutineDispatcher getIo() {
        return io();
    }

    /** Work kept off the main thread: the provider's own dispatcher. */
    default CoroutineDispatcher background() {
        return getDispatcher();
    }
}
