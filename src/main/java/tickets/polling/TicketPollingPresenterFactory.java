/*
 * Dagger factory that builds a new TicketPollingPresenter on every get(), resolving the
 * DalreNiaView and AppApi providers at that moment; nothing is cached, so each presenter holds its
 * own polling subscriptions.
 */
package tickets.polling;

import dagger.internal.Factory;

import api.AppApi;

import app.dalrenia.DalreNiaView;
import javax.inject.Provider;

public final class TicketPollingPresenterFactory implements Factory<TicketPollingPresenter> {

    private final Provider<AppApi> repositoryProvider;
    private final Provider<DalreNiaView> serviceProvider;

    public TicketPollingPresenterFactory(Provider<DalreNiaView> serviceProvider,
                                         Provider<AppApi> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TicketPollingPresenterFactory create(Provider<DalreNiaView> serviceProvider,
                                                       Provider<AppApi> repositoryProvider) {
        return new TicketPollingPresenterFactory(serviceProvider, repositoryProvider);
    }

    public static TicketPollingPresenter newInstance(Provider<DalreNiaView> serviceProvider,
                                                     Provider<AppApi> repositoryProvider) {
        // Arguments follow the presenter constructor's order, view first and API second; the two
        // types differ, so swapping them fails to compile.
        return new TicketPollingPresenter(serviceProvider.get(), repositoryProvider.get());
    }

    @Override
    public TicketPollingPresenter get() {
        return newInstance(serviceProvider, repositoryProvider);
    }
}
