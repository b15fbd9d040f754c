/*
 * Supplies a FirstGroupLocationMapper from JourneyPlanModule.provideFirstGroupLocationMapper() to
 * the dependency graph. get(), provideNavigation and provideNavigationChecked each delegate to the
 * next, and the module method runs on every get(). The static methods let callers take the same
 * path without an instance.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import searchstation.mapper.FirstGroupLocationMapper;

public final class NavigationProvider implements Factory<FirstGroupLocationMapper> {
    private final JourneyPlanModule module;

    public NavigationProvider(JourneyPlanModule module) {
        this.module = module;
    }

    public static NavigationProvider create(JourneyPlanModule module) {
        return new NavigationProvider(module);
    }

    public static FirstGroupLocationMapper provideNavigation(JourneyPlanModule instance) {
        //noinspection ConstantConditions
        return provideNavigationChecked(instance);
    }

    public static FirstGroupLocationMapper provideNavigationChecked(JourneyPlanModule instance) {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(instance.provideFirstGroupLocationMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirstGroupLocationMapper get() {
        return provideNavigation(module);
    }
}
