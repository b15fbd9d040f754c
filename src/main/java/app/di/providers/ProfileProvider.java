/*
 * Supplies the JourneyPlannerView that JourneyPlanModule.provideParentController() returns. get(),
 * provideProfile and provideProfileChecked delegate in that order, so the module method runs on
 * every get().
 */
package app.di.providers;

import app.dashboard3.JourneyPlannerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider implements Factory<JourneyPlannerView> {
    private final JourneyPlanModule module;

    public ProfileProvider(JourneyPlanModule module) {
        this.module = module;
    }

    public static ProfileProvider create(JourneyPlanModule module) {
        return new ProfileProvider(module);
    }

    public static JourneyPlannerView provideProfile(JourneyPlanModule instance) {
        //noinspection ConstantConditions
        return provideProfileChecked(instance);
    }

    public static JourneyPlannerView provideProfileChecked(JourneyPlanModule instance) {
        // When the module returns null, checkNotNull throws NullPointerException with this message
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JourneyPlannerView get() {
        return provideProfile(module);
    }
}
