package app.config;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gives callers the coroutine dispatcher to run work on.
 */
public interface DispatcherProvider {
    CoroutineDispatcher getDispatcher();
}
