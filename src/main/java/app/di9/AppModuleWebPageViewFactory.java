/*
 * Dagger factory that exposes a WebPageLayout as the WebPageView: it gets a layout from its
 * provider and hands it to the module, which returns it unchanged as the view.
 */
package app.di9;

import dagger.internal.Preconditions;
import app.webview2.WebPageLayout;
import app.webview2.WebPageView;

public final class AppModuleWebPageViewFactory implements dagger.internal.Factory<WebPageView> {

    private final AppModule module;

    private final javax.inject.Provider<WebPageLayout> webPageLayoutProvider;

    public AppModuleWebPageViewFactory(AppModule module, javax.inject.Provider<WebPageLayout> webPageLayoutProvider) {
        this.module = module;
        this.webPageLayoutProvider = webPageLayoutProvider;
    }

    public static AppModuleWebPageViewFactory create(AppModule module, javax.inject.Provider<WebPageLayout> webPageLayoutProvider) {
        return new AppModuleWebPageViewFactory(module, webPageLayoutProvider);
    }

    public static WebPageView provideWebPageView(AppModule module, javax.inject.Provider<WebPageLayout> webPageLayoutProvider) {
        return provideWebPageViewChecked(module, webPageLayoutProvider.get());
    }

    public static WebPageView provideWebPageViewChecked(AppModule module, WebPageLayout webPageLayout) {
        // module.provideWebPageView returns its argument, so this check fails only when the layout
        // provider returned null.
        return Preconditions.checkNotNull(module.provideWebPageView(webPageLayout), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WebPageView get() {
        // Nothing is cached here; each call fetches from the layout provider, so whether the
        // layout is shared is decided by that provider's binding.
        return provideWebPageView(module, webPageLayoutProvider);
    }
}
