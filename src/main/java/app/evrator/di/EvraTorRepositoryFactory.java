package app.evrator.di;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import app.dalrito.DalriToScreen;
import app.dalrito.DalriToView;

/**
 * Supplies the DalriToView by passing the screen from its provider through the
 * module's bindPresentation.
 */
public final class EvraTorRepositoryFactory implements d_2<DalriToView> {

    private final DalriToModule module;

    private final a_2<DalriToScreen> repositoryProvider;

    public EvraTorRepositoryFactory(final DalriToModule module,
                                           final a_2<DalriToScreen> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static EvraTorRepositoryFactory create(final DalriToModule module,
                                                         final a_2<DalriToScreen> repositoryProvider) {
        return new EvraTorRepositoryFactory(module, repositoryProvider);
    }

    public static DalriToView newInstance(final DalriToModule module,
                                                   final a_2<DalriToScreen> repositoryProvider) {
        return provideView(module, repositoryProvider.get());
    }

    public static DalriToView provideView(final DalriToModule module,
                                                   final DalriToScreen repository) {
        // A null from bindPresentation fails here with the given message rather than being
        // returned.
        return g_2.c(module.bindPresentation(repository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToView get() {
        return newInstance(module, repositoryProvider);
    }
}
