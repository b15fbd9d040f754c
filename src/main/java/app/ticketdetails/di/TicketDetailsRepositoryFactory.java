package app.ticketdetails.di;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import ticketdetails.TicketDetailsView;
import ticketdetails.TicketDetailsViewImpl;

/**
 * Supplies TicketDetailsView by resolving TicketDetailsViewImpl and returning it under the
 * interface type.
 */
public final class TicketDetailsRepositoryFactory implements d_2<TicketDetailsView> {

    private final TicketDetailsModule module;

    private final a_2<TicketDetailsViewImpl> repositoryProvider;

    public TicketDetailsRepositoryFactory(final TicketDetailsModule module,
                                          final a_2<TicketDetailsViewImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static TicketDetailsRepositoryFactory create(final TicketDetailsModule module,
                                                        final a_2<TicketDetailsViewImpl> repositoryProvider) {
        return new TicketDetailsRepositoryFactory(module, repositoryProvider);
    }

    public static TicketDetailsView newInstance(final TicketDetailsModule module,
                                                final a_2<TicketDetailsViewImpl> repositoryProvider) {
        return provideView(module, repositoryProvider.get());
    }

    public static TicketDetailsView provideView(final TicketDetailsModule module,
                                                final TicketDetailsViewImpl repository) {
        // A null from bindViewImpl fails here with the given message.
        return g_2.c(module.bindViewImpl(repository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsView get() {
        return newInstance(module, repositoryProvider);
    }
}
