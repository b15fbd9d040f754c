/*
 * Builds a ContextHolder from a Context provider. No instance is kept, so each get() resolves the
 * provider again and constructs a new holder.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextHolder> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    /**
     * get() delegates here, so the Context is read at call time, not when the factory is created.
     */
    public static ContextHolder newInstance(Provider<Context> contextProvider) {
        return new ContextHolder(contextProvider.get());
    }

    @Override
    public ContextHolder get() {
        return newInstance(contextProvider);
    }
}
