/*
 * Supplies a BuildConfig by handing the BuildConfigProvider from its provider to
 * AppModule.provideBuildConfig. get() goes through proxyProvideAppConfig, which fetches the
 * dependency, and then provideAppConfig, which calls the module and rejects null.
 */
package app.di11;

import app.config2.BuildConfig;
import app.config2.BuildConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigProvidesFactory implements Factory<BuildConfig> {
    private final AppModule module;
    private final Provider<BuildConfigProvider> provider;

    public AppConfigProvidesFactory(AppModule module, Provider<BuildConfigProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * This static creator only forwards to the constructor, so a factory built either way behaves
     * the same.
     */
    public static AppConfigProvidesFactory create(AppModule module, Provider<BuildConfigProvider> provider) {
        return new AppConfigProvidesFactory(module, provider);
    }

    public static BuildConfig proxyProvideAppConfig(AppModule module, Provider<BuildConfigProvider> provider) {
        return provideAppConfig(module, provider.get());
    }

    public static BuildConfig provideAppConfig(AppModule module, BuildConfigProvider source) {
        BuildConfig result = module.provideBuildConfig(source);
        // A null BuildConfig from the module stops here as a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BuildConfig get() {
        return proxyProvideAppConfig(module, provider);
    }
}
