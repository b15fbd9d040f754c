/*
 * Dagger factory producing a DalriToView. get() forwards to newInstance, which takes one
 * DalriToScreen from repositoryProvider and passes it through provideView to the module's
 * bindPresentation. Both collaborators are stored at construction and reused, and every get()
 * queries the provider anew.
 */
package app.evrator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.dalrito.DalriToScreen;
import app.dalrito.DalriToView;

/**
 * Supplies the DalriToView by passing the screen from its provider through the
 * module's bindPresentation.
 */
public final class EvraTorRepositoryFactory implements Factory<DalriToView> {

    private final DalriToModule module;

    /**
     * Resolved on every get(); this factory keeps no reference to the screen it receives.
     */
    private final Provider<DalriToScreen> repositoryProvider;

    public EvraTorRepositoryFactory(final DalriToModule module,
                                           final Provider<DalriToScreen> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static EvraTorRepositoryFactory create(final DalriToModule module,
                                                         final Provider<DalriToScreen> repositoryProvider) {
        return new EvraTorRepositoryFactory(module, repositoryProvider);
    }

    public static DalriToView newInstance(final DalriToModule module,
                                                   final Provider<DalriToScreen> repositoryProvider) {
        // The screen is fetched first, so a failing provider stops the call before
        // bindPresentation runs.
        return provideView(module, repositoryProvider.get());
    }

    public static DalriToView provideView(final DalriToModule module,
                                                   final DalriToScreen repository) {
        // Example: if bindPresentation returns null, checkNotNull throws a NullPointerException
        // carrying this message, so get() never hands out null.
        return Preconditions.checkNotNull(module.bindPresentation(repository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToView get() {
        return newInstance(module, repositoryProvider);
    }
}
