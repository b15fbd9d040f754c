/*
 * Dagger factory for a DalriToContract. get() goes through newInstance to provideView, which hands
 * the presenter just taken from serviceProvider to the module's bindNetworkManager. The module and
 * provider are fixed at construction and reused on every call, and nothing is cached here, so each
 * get() asks the provider again.
 */
package app.evrator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.evrator.DalriToPresenter;
import app.evrator.DalriToContract;

/**
 * Supplies the DalriToPresentation by passing the presenter from its provider
 * through the module binding.
 */
public final class DalriToFactory implements Factory<DalriToContract> {

    private final DalriToModule module;

    /**
     * Called once per get(); whether it yields a fresh or a shared presenter is decided by the
     * provider, not here.
     */
    private final Provider<DalriToPresenter> serviceProvider;

    public DalriToFactory(final DalriToModule module,
                                        final Provider<DalriToPresenter> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static equivalent of the constructor; neither argument is checked, so a null module fails
     * only later, when provideView calls bindNetworkManager.
     */
    public static DalriToFactory create(final DalriToModule module,
                                                      final Provider<DalriToPresenter> serviceProvider) {
        return new DalriToFactory(module, serviceProvider);
    }

    public static DalriToContract newInstance(final DalriToModule module,
                                                    final Provider<DalriToPresenter> serviceProvider) {
        // The provider is resolved before the module is touched, so an exception from the provider
        // surfaces here and the binding is never called.
        return provideView(module, serviceProvider.get());
    }

    public static DalriToContract provideView(final DalriToModule module,
                                                    final DalriToPresenter service) {
        // Preconditions.checkNotNull rejects a null from the module binding with the given message instead of letting
        // null reach callers.
        return Preconditions.checkNotNull(module.bindNetworkManager(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToContract get() {
        return newInstance(module, serviceProvider);
    }
}
