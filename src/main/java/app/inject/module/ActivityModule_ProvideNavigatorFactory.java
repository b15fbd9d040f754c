/*
 * Supplies OptionsView from the module's provideNavigator, which returns the module's
 * BottomBarBaseActivity. Each get calls provideNavigatorOrThrow, which throws NullPointerException
 * with the given message if the module returns null.
 */
package app.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import filter.OptionsView;

public final class ActivityModule_ProvideNavigatorFactory
        implements Factory<OptionsView> {
    private final ActivityModule module;

    public ActivityModule_ProvideNavigatorFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public OptionsView get() {
        return provideNavigator(module);
    }

    public static ActivityModule_ProvideNavigatorFactory create(ActivityModule module) {
        return new ActivityModule_ProvideNavigatorFactory(module);
    }

    public static OptionsView provideNavigator(ActivityModule instance) {
        return provideNavigatorOrThrow(instance);
    }

    public static OptionsView provideNavigatorOrThrow(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
