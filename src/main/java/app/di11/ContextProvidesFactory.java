/*
 * Exposes the Context held by a ContextHolder as a binding. It reads the Context through
 * getContext on each get() and rejects null. With no other dependencies, the chain of get,
 * proxyProvideContext and provideContext only reads the holder.
 */
package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvidesFactory implements Factory<Context> {
    private final ContextHolder module;

    public ContextProvidesFactory(ContextHolder module) {
        this.module = module;
    }

    public static ContextProvidesFactory create(ContextHolder module) {
        return new ContextProvidesFactory(module);
    }

    public static Context proxyProvideContext(ContextHolder module) {
        return provideContext(module);
    }

    public static Context provideContext(ContextHolder module) {
        Context result = module.getContext();
        // If getContext returns null, this throws NullPointerException with the message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return proxyProvideContext(module);
    }
}
