/*
 * Hands the FragmentDependencies module's Context to the injection graph, calling getContext
 * afresh on each get().
 */
package app.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final FragmentDependencies module;

    public ContextFactory(FragmentDependencies module) {
        this.module = module;
    }

    public static ContextFactory create(FragmentDependencies module) {
        return new ContextFactory(module);
    }

    public static Context provideInstance(FragmentDependencies module) {
        return provideChecked(module);
    }

    /**
     * Unlike the other module factories there is no checkNotNull here, so a null Context from the
     * module is returned as is.
     */
    public static Context provideChecked(FragmentDependencies module) {
        return module.getContext();
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
