package app.di9;

import d10.g_2;
import app.webview2.WebPageLayout;
import app.webview2.WebPageView;

/**
 * Binds WebPageView to WebPageLayout, so code asking for the view interface receives the layout.
 */
public final class AppModuleWebPageViewFactory implements d10.d_2<WebPageView> {

    private final AppModule module;

    private final f20.a_2<WebPageLayout> webPageLayoutProvider;

    public AppModuleWebPageViewFactory(AppModule module, f20.a_2<WebPageLayout> webPageLayoutProvider) {
        this.module = module;
        this.webPageLayoutProvider = webPageLayoutProvider;
    }

    public static AppModuleWebPageViewFactory create(AppModule module, f20.a_2<WebPageLayout> webPageLayoutProvider) {
        return new AppModuleWebPageViewFactory(module, webPageLayoutProvider);
    }

    public static WebPageView provideWebPageView(AppModule module, f20.a_2<WebPageLayout> webPageLayoutProvider) {
        // The layout comes from its provider on each call; this factory does not cache it.
        return provideWebPageViewChecked(module, webPageLayoutProvider.get());
    }

    public static WebPageView provideWebPageViewChecked(AppModule module, WebPageLayout webPageLayout) {
        // The module returns its argument unchanged, so this null check only fails if the provider
        // itself gave null.
        return g_2.c(module.provideWebPageView(webPageLayout), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WebPageView get() {
        return provideWebPageView(module, webPageLayoutProvider);
    }
}
