/*
 * Dagger factory for the ticketdetails TicketDetailsView: newInstance asks repositoryProvider for
 * one TicketDetailsViewImpl, and provideView passes it through bindViewImpl, which returns it
 * under the interface type.
 */
package app.ticketdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ticketdetails.TicketDetailsView;
import ticketdetails.TicketDetailsViewImpl;

public final class TicketDetailsRepositoryFactory implements Factory<TicketDetailsView> {

    private final TicketDetailsModule module;

    /**
     * Resolved again on each get(); the implementation instance is not kept by this factory.
     */
    private final Provider<TicketDetailsViewImpl> repositoryProvider;

    public TicketDetailsRepositoryFactory(final TicketDetailsModule module,
                                          final Provider<TicketDetailsViewImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static TicketDetailsRepositoryFactory create(final TicketDetailsModule module,
                                                        final Provider<TicketDetailsViewImpl> repositoryProvider) {
        return new TicketDetailsRepositoryFactory(module, repositoryProvider);
    }

    public static TicketDetailsView newInstance(final TicketDetailsModule module,
                                                final Provider<TicketDetailsViewImpl> repositoryProvider) {
        // The implementation is fetched before the module is called, so a failure in the provider
        // skips the binding entirely.
        return provideView(module, repositoryProvider.get());
    }

    public static TicketDetailsView provideView(final TicketDetailsModule module,
                                                final TicketDetailsViewImpl repository) {
        // bindViewImpl returns its argument as is, so only a null from the provider can trigger
        // this check.
        return Preconditions.checkNotNull(module.bindViewImpl(repository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsView get() {
        return newInstance(module, repositoryProvider);
    }
}
