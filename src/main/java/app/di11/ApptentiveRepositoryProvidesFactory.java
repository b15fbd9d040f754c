/*
 * Produces an ApptentiveRepository by passing an ApptentiveRepositoryImpl to
 * AppModule.provideApptentiveRepository. get() delegates to the static proxy, which resolves the
 * implementation from the provider, and the proxy calls provideApptentiveRepository, which calls
 * the module and rejects null. The static methods take the module as an argument, so they can run
 * without a factory instance.
 */
package app.di11;

import app.feedback.ApptentiveRepository;
import app.feedback.ApptentiveRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApptentiveRepositoryProvidesFactory implements Factory<ApptentiveRepository> {
    private final AppModule module;
    private final Provider<ApptentiveRepositoryImpl> provider;

    public ApptentiveRepositoryProvidesFactory(AppModule module,
            Provider<ApptentiveRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApptentiveRepositoryProvidesFactory create(AppModule module,
            Provider<ApptentiveRepositoryImpl> provider) {
        return new ApptentiveRepositoryProvidesFactory(module, provider);
    }

    public static ApptentiveRepository proxyProvideApptentiveRepository(AppModule module,
            Provider<ApptentiveRepositoryImpl> provider) {
        // The implementation is resolved at each call; nothing is held between calls.
        return provideApptentiveRepository(module, provider.get());
    }

    public static ApptentiveRepository provideApptentiveRepository(AppModule module,
            ApptentiveRepositoryImpl impl) {
        ApptentiveRepository result = module.provideApptentiveRepository(impl);
        // If the module returns null, this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApptentiveRepository get() {
        return proxyProvideApptentiveRepository(module, provider);
    }
}
