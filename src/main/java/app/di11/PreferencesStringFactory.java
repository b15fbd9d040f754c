/*
 * Supplies a String binding by passing a PreferencesManager to AppModule.provideDeviceUuidKey.
 * get() calls proxyProvidePreferencesString, which resolves the manager, and that calls
 * providePreferencesString, which calls the module and rejects null. Its type is plain String, the
 * same as StringProvidesFactory's, so only the graph's wiring decides which of them fills a String
 * slot.
 */
package app.di11;

import com.selridex.app.persistence.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStringFactory implements Factory<String> {
    private final AppModule module;
    private final Provider<PreferencesManager> managerProvider;

    public PreferencesStringFactory(AppModule module,
            Provider<PreferencesManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static PreferencesStringFactory create(AppModule module,
            Provider<PreferencesManager> managerProvider) {
        return new PreferencesStringFactory(module, managerProvider);
    }

    public static String proxyProvidePreferencesString(AppModule module,
            Provider<PreferencesManager> managerProvider) {
        // The PreferencesManager is requested from its provider on each call.
        return providePreferencesString(module, managerProvider.get());
    }

    public static String providePreferencesString(AppModule module, PreferencesManager manager) {
        String result = module.provideDeviceUuidKey(manager);
        // Only null is refused; an empty String passes the check and is returned.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return proxyProvidePreferencesString(module, managerProvider);
    }
}
