/*
 * Dagger factory for InfoPresenter: it pulls an InfoPresenterImpl from its provider, passes it
 * through the module's providePresenter, and rejects a null result.
 */
package app.di9;

import dagger.internal.Preconditions;
import infopresenter.InfoPresenter;
import infopresenter.InfoPresenterImpl;

public final class AppModulePresenterFactory implements dagger.internal.Factory<InfoPresenter> {

    private final AppModule module;

    private final javax.inject.Provider<InfoPresenterImpl> presenterImplProvider;

    public AppModulePresenterFactory(AppModule module, javax.inject.Provider<InfoPresenterImpl> presenterImplProvider) {
        this.module = module;
        this.presenterImplProvider = presenterImplProvider;
    }

    public static AppModulePresenterFactory create(AppModule module, javax.inject.Provider<InfoPresenterImpl> presenterImplProvider) {
        return new AppModulePresenterFactory(module, presenterImplProvider);
    }

    /**
     * The provider is called before any check, so a new impl is resolved even when the module's
     * result then fails the null check.
     */
    public static InfoPresenter providePresenter(AppModule module, javax.inject.Provider<InfoPresenterImpl> presenterImplProvider) {
        return providePresenterChecked(module, presenterImplProvider.get());
    }

    /**
     * This static form lets a caller that already holds an impl bypass the provider; the non-null
     * rule is the same.
     */
    public static InfoPresenter providePresenterChecked(AppModule module, InfoPresenterImpl presenterImpl) {
        return Preconditions.checkNotNull(module.providePresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InfoPresenter get() {
        return providePresenter(module, presenterImplProvider);
    }
}
