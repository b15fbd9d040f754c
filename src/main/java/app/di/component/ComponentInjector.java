/*
 * Dagger component with no modules that injects a JourneyDashboardFragment's members.
 */
package app.di.component;

import app.dashboard3.JourneyDashboardFragment;

import dagger.Component;

@Component
public interface ComponentInjector {
    void inject(JourneyDashboardFragment fragment);
}
