/*
 * Supplies the module's activity through Dagger's Factory interface. get goes through
 * provideActivity to provideActivityOrThrow, which returns the activity or throws
 * NullPointerException with the given message when it is null.
 */
package app.inject.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory
        implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        // Adds nothing itself; the null check lives in provideActivityOrThrow.
        return provideActivityOrThrow(instance);
    }

    public static Activity provideActivityOrThrow(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
