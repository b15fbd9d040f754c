/*
 * Dagger factory that supplies an Android Context taken from the fragment held by FragmentModule.
 */
package app.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final FragmentModule moduleInstance;

    public ContextFactory(FragmentModule moduleInstance) {
        this.moduleInstance = moduleInstance;
    }

    public static ContextFactory create(FragmentModule module) {
        return new ContextFactory(module);
    }

    public static Context provideInstance(FragmentModule module) {
        return proxyProvide(module);
    }

    /**
     * FragmentModule.getContext asks the host fragment on each call. If that returns null,
     * checkNotNull throws a NullPointerException with the message below.
     */
    public static Context proxyProvide(FragmentModule module) {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(this.moduleInstance);
    }
}
