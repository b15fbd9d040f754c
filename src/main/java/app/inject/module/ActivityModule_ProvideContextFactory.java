/*
 * Supplies the module's activity typed as Context through Dagger's Factory. get forwards to
 * provideContextOrThrow, which throws NullPointerException with the given message if the module
 * returns null. The same activity object also backs the Activity and OptionsView factories.
 */
package app.inject.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContextFactory
        implements Factory<Context> {
    private final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ActivityModule_ProvideContextFactory create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ActivityModule instance) {
        return provideContextOrThrow(instance);
    }

    public static Context provideContextOrThrow(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
