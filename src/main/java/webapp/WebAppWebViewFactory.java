/*
 * Builds a new WebAppWebView on every get(). The context and CalreNiaComponent go to the
 * constructor, and then three more dependencies are written into the view through WebViewBinder
 * setters. Nothing is cached, and each of the five providers is queried once per build, so their
 * own scoping decides whether values are shared.
 */
package webapp;

import android.content.Context;

import dagger.internal.Factory;

import app.dialog.BrowserLauncher;

import app.navigation2.WebViewBinder;

import app.config2.RemoteConfigProvider;

import app.calrenia.nav.CalreNiaComponent;

import javax.inject.Provider;

import config.ConfigManager;

public final class WebAppWebViewFactory implements Factory<WebAppWebView> {
  private final Provider<Context> contextProvider;

  private final Provider<CalreNiaComponent> clientProvider;

  /**
   * Go by the type here: this provider holds the ConfigManager that is later passed to
   * setNavigatorField.
   */
  private final Provider<ConfigManager> tokenProvider;

  private final Provider<RemoteConfigProvider> configProvider;

  private final Provider<BrowserLauncher> bridgeProvider;

  public WebAppWebViewFactory(Provider<Context> contextProvider,
      Provider<CalreNiaComponent> clientProvider,
      Provider<ConfigManager> tokenProvider,
      Provider<RemoteConfigProvider> configProvider,
      Provider<BrowserLauncher> bridgeProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public WebAppWebView get() {
    return provideInstance(contextProvider, clientProvider, tokenProvider, configProvider, bridgeProvider);
  }

  public static WebAppWebViewFactory create(Provider<Context> contextProvider,
      Provider<CalreNiaComponent> clientProvider,
      Provider<ConfigManager> tokenProvider,
      Provider<RemoteConfigProvider> configProvider,
      Provider<BrowserLauncher> bridgeProvider) {
    return new WebAppWebViewFactory(contextProvider, clientProvider, tokenProvider, configProvider, bridgeProvider);
  }

  public static WebAppWebView provideInstance(Provider<Context> contextProvider,
      Provider<CalreNiaComponent> clientProvider,
      Provider<ConfigManager> tokenProvider,
      Provider<RemoteConfigProvider> configProvider,
      Provider<BrowserLauncher> bridgeProvider) {
    WebAppWebView instance = new WebAppWebView(contextProvider.get(), clientProvider.get());
    // The setters run only after construction, so these three fields are not yet set while the
    // constructor runs. They are filled in the order navigator, settings, link handler.
    WebViewBinder.setNavigatorField(instance, tokenProvider.get());
    WebViewBinder.setSettingsField(instance, configProvider.get());
    WebViewBinder.setLinkHandlerField(instance, bridgeProvider.get());
    return instance;
  }
}
