package app.di9;

import d10.g_2;
import infopresenter.InfoPresenter;
import infopresenter.InfoPresenterImpl;

/**
 * Binds InfoPresenter to InfoPresenterImpl, so code asking for the interface receives the
 * implementation.
 */
public final class AppModulePresenterFactory implements d10.d_2<InfoPresenter> {

    private final AppModule module;

    private final f20.a_2<InfoPresenterImpl> presenterImplProvider;

    public AppModulePresenterFactory(AppModule module, f20.a_2<InfoPresenterImpl> presenterImplProvider) {
        this.module = module;
        this.presenterImplProvider = presenterImplProvider;
    }

    public static AppModulePresenterFactory create(AppModule module, f20.a_2<InfoPresenterImpl> presenterImplProvider) {
        return new AppModulePresenterFactory(module, presenterImplProvider);
    }

    public static InfoPresenter providePresenter(AppModule module, f20.a_2<InfoPresenterImpl> presenterImplProvider) {
        // A new InfoPresenterImpl is fetched on each call unless its provider caches it; this
        // factory does not.
        return providePresenterChecked(module, presenterImplProvider.get());
    }

    public static InfoPresenter providePresenterChecked(AppModule module, InfoPresenterImpl presenterImpl) {
        // The module returns its argument unchanged, so this null check only fails if the provider
        // itself gave null.
        return g_2.c(module.providePresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InfoPresenter get() {
        return providePresenter(module, presenterImplProvider);
    }
}
