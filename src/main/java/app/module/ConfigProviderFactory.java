/*
 * Injection factory that asks the FragmentDependencies module for getParentController on every
 * get(), going through provideInstance to provideChecked. The result is not cached.
 * Preconditions.checkNotNull rejects a null result by throwing a NullPointerException with the
 * fixed message instead of returning it.
 */
package app.module;

import selvodor.SelvoDorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SelvoDorView from the module's parent controller.
 */
public final class ConfigProviderFactory implements Factory<SelvoDorView> {
    private final FragmentDependencies module;

    public ConfigProviderFactory(FragmentDependencies module) {
        this.module = module;
    }

    public static ConfigProviderFactory create(FragmentDependencies module) {
        return new ConfigProviderFactory(module);
    }

    public static SelvoDorView provideInstance(FragmentDependencies module) {
        return provideChecked(module);
    }

    public static SelvoDorView provideChecked(FragmentDependencies module) {
        return Preconditions.checkNotNull(module.getParentController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorView get() {
        return provideInstance(module);
    }
}
