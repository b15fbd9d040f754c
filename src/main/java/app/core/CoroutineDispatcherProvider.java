/*
 * Supplies the kotlinx.coroutines Default dispatcher, the shared background pool, whenever a
 * DispatcherProvider is asked.
 */
package app.core;

import app.config.DispatcherProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatcherProvider implements DispatcherProvider {
    @Override // app.config.DispatcherProvider
    public CoroutineDispatcher getDispatcher() {
        return Dispatchers.getDefault();
    }
}
