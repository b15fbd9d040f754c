/*
 * Dagger factory that builds a TicketAttributesMapper from a TicketPortionMapper and a
 * CrashReporter, both held as providers. The static create method only wraps the providers. get
 * delegates to the static provideInstance, which resolves both providers and calls the
 * constructor.
 */
package app.addon.filter;

import app.reporting.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<TicketAttributesMapper> {
    private final Provider<TicketPortionMapper> serviceProvider;
    private final Provider<CrashReporter> clientProvider;

    public ServiceFactory(
            Provider<TicketPortionMapper> serviceProvider,
            Provider<CrashReporter> clientProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(
            Provider<TicketPortionMapper> serviceProvider,
            Provider<CrashReporter> clientProvider
    ) {
        return new ServiceFactory(serviceProvider, clientProvider);
    }

    public static TicketAttributesMapper provideInstance(
            Provider<TicketPortionMapper> serviceProvider,
            Provider<CrashReporter> clientProvider
    ) {
        // Providers are resolved on every call, so each get returns a new mapper; whether its
        // dependencies are shared depends on their own bindings.
        return new TicketAttributesMapper(serviceProvider.get(), clientProvider.get());
    }

    @Override public TicketAttributesMapper get() {
        return provideInstance(serviceProvider, clientProvider);
    }
}
