/*
 * Supplies TicketsApi by passing a TicketRepositoryImpl to AppModule.provideNetworkDao. get() runs
 * proxyProvideTicketsApi, which resolves the repository, and then provideTicketsApi, which calls
 * the module and rejects null. Nothing is held between calls.
 */
package app.di11;

import app.tickets.TicketRepositoryImpl;
import app.tickets.TicketsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketsApiProvidesFactory implements Factory<TicketsApi> {
    private final AppModule module;
    private final Provider<TicketRepositoryImpl> provider;

    public TicketsApiProvidesFactory(AppModule module, Provider<TicketRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TicketsApiProvidesFactory create(AppModule module,
            Provider<TicketRepositoryImpl> provider) {
        return new TicketsApiProvidesFactory(module, provider);
    }

    public static TicketsApi proxyProvideTicketsApi(AppModule module,
            Provider<TicketRepositoryImpl> provider) {
        // The repository is fetched from the provider on each call and passed straight to the
        // module.
        return provideTicketsApi(module, provider.get());
    }

    public static TicketsApi provideTicketsApi(AppModule module, TicketRepositoryImpl repository) {
        TicketsApi result = module.provideNetworkDao(repository);
        // A null TicketsApi from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketsApi get() {
        return proxyProvideTicketsApi(module, provider);
    }
}
