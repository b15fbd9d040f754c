/*
 * Builds a ProgressPresenter in two stages. Constructor arguments come from the context and router
 * providers, then WebViewBinder writes a ConfigManager, a RemoteConfigProvider and a
 * BrowserLauncher into the new instance. All five providers are held for the factory's life. Each
 * get() resolves every one of them again and produces a new presenter.
 */
package app.tickets.progress;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.config2.RemoteConfigProvider;
import config.ConfigManager;
import app.dialog.BrowserLauncher;
import app.navigation2.WebViewBinder;
import payment.webview.PaymentWebViewContract;

public final class ProgressPresenter_Factory implements Factory<ProgressPresenter> {

    /**
     * Passed to the presenter's constructor, which forwards it to WebPresenter.
     */
    private final Provider<Context> contextProvider;

    /**
     * Used twice by the presenter: forwarded to WebPresenter and stored in its own router field.
     */
    private final Provider<PaymentWebViewContract> routerProvider;

    /**
     * Resolved after construction and written in through setNavigatorField.
     */
    private final Provider<ConfigManager> preferencesProvider;

    /**
     * Resolved after construction and written in through setSettingsField.
     */
    private final Provider<RemoteConfigProvider> repositoryProvider;

    /**
     * Resolved after construction and written in through setLinkHandlerField.
     */
    private final Provider<BrowserLauncher> serviceProvider;

    public ProgressPresenter_Factory(final Provider<Context> contextProvider,
                                     final Provider<PaymentWebViewContract> routerProvider,
                                     final Provider<ConfigManager> preferencesProvider,
                                     final Provider<RemoteConfigProvider> repositoryProvider,
                                     final Provider<BrowserLauncher> serviceProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ProgressPresenter newInstance(final Provider<Context> contextProvider,
                                                final Provider<PaymentWebViewContract> routerProvider,
                                                final Provider<ConfigManager> preferencesProvider,
                                                final Provider<RemoteConfigProvider> repositoryProvider,
                                                final Provider<BrowserLauncher> serviceProvider) {
        // The constructor's two providers are resolved first, in argument order; the other three
        // are resolved only after construction succeeds.
        ProgressPresenter result = new ProgressPresenter(contextProvider.get(), routerProvider.get());
        // The setter names differ from the provider field names: the navigator field gets the
        // ConfigManager, settings gets the RemoteConfigProvider and the link handler gets the
        // BrowserLauncher.
        WebViewBinder.setNavigatorField(result, preferencesProvider.get());
        WebViewBinder.setSettingsField(result, repositoryProvider.get());
        WebViewBinder.setLinkHandlerField(result, serviceProvider.get());
        // Returned only after all three fields are written, so this method never hands out a
        // partly filled presenter.
        return result;
    }

    public static ProgressPresenter_Factory create(final Provider<Context> contextProvider,
                                                   final Provider<PaymentWebViewContract> routerProvider,
                                                   final Provider<ConfigManager> preferencesProvider,
                                                   final Provider<RemoteConfigProvider> repositoryProvider,
                                                   final Provider<BrowserLauncher> serviceProvider) {
        return new ProgressPresenter_Factory(contextProvider, routerProvider, preferencesProvider, repositoryProvider, serviceProvider);
    }

    @Override
    public ProgressPresenter get() {
        // Each call resolves all five providers anew and returns a separate presenter.
        return newInstance(contextProvider, routerProvider, preferencesProvider, repositoryProvider, serviceProvider);
    }
}
