/*
 * Supplies a SelectionScreenView by taking a SelectionScreen from its provider and passing it
 * through the module's provideAlerts. Each get asks the provider again, so whether the same screen
 * comes back depends on how that provider is scoped. A null from the module becomes a
 * NullPointerException carrying the given message.
 */
package app.inject.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.selection.SelectionScreen;
import app.selection.SelectionScreenView;

public final class ActivityModule_ProvideAlertsFactory
        implements Factory<SelectionScreenView> {
    private final ActivityModule module;
    private final Provider<SelectionScreen> screenProvider;

    public ActivityModule_ProvideAlertsFactory(ActivityModule module,
                                               Provider<SelectionScreen> screenProvider) {
        this.module = module;
        this.screenProvider = screenProvider;
    }

    @Override
    public SelectionScreenView get() {
        return provideAlerts(module, screenProvider);
    }

    public static ActivityModule_ProvideAlertsFactory create(ActivityModule module,
                                                             Provider<SelectionScreen> screenProvider) {
        return new ActivityModule_ProvideAlertsFactory(module, screenProvider);
    }

    public static SelectionScreenView provideAlerts(
            ActivityModule instance, Provider<SelectionScreen> screenProvider) {
        // The provider is read here, before the module call, so a provider failure surfaces before
        // any null check.
        return provideAlertsOrThrow(instance, screenProvider.get());
    }

    public static SelectionScreenView provideAlertsOrThrow(
            ActivityModule instance, SelectionScreen screen) {
        return Preconditions.checkNotNull(instance.provideAlerts(screen),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
