package app.evrator.di;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import app.evrator.DalriToPresenter;
import app.evrator.DalriToPresentation;

/**
 * Supplies the DalriToPresentation by passing the presenter from its provider
 * through the module binding.
 */
public final class DalriToFactory implements d_2<DalriToPresentation> {

    private final DalriToModule module;

    private final a_2<DalriToPresenter> serviceProvider;

    public DalriToFactory(final DalriToModule module,
                                        final a_2<DalriToPresenter> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static DalriToFactory create(final DalriToModule module,
                                                      final a_2<DalriToPresenter> serviceProvider) {
        return new DalriToFactory(module, serviceProvider);
    }

    public static DalriToPresentation newInstance(final DalriToModule module,
                                                    final a_2<DalriToPresenter> serviceProvider) {
        return provideView(module, serviceProvider.get());
    }

    public static DalriToPresentation provideView(final DalriToModule module,
                                                    final DalriToPresenter service) {
        // g_2.c rejects a null from the module binding with the given message instead of letting
        // null reach callers.
        return g_2.c(module.bindNetworkManager(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToPresentation get() {
        return newInstance(module, serviceProvider);
    }
}
