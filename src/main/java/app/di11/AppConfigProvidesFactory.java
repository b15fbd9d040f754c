package app.di11;

import app.config2.AppConfig;
import app.config2.ConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AppConfig to AppModule.provideBuildConfig applied to a ConfigSource.
 */
public final class AppConfigProvidesFactory implements Factory<AppConfig> {
    private final AppModule module;
    private final Provider<ConfigSource> provider;

    public AppConfigProvidesFactory(AppModule module, Provider<ConfigSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AppConfigProvidesFactory create(AppModule module, Provider<ConfigSource> provider) {
        return new AppConfigProvidesFactory(module, provider);
    }

    public static AppConfig proxyProvideAppConfig(AppModule module, Provider<ConfigSource> provider) {
        // The source is taken from its provider on every get, so the config reflects the source
        // bound at that time.
        return provideAppConfig(module, provider.get());
    }

    public static AppConfig provideAppConfig(AppModule module, ConfigSource source) {
        AppConfig result = module.provideBuildConfig(source);
        // A null config throws NullPointerException rather than reaching injected code.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppConfig get() {
        return proxyProvideAppConfig(module, provider);
    }
}
