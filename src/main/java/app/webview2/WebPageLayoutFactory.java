/*
 * Builds a new WebPageLayout on each get(). Three providers feed the constructor (context,
 * presenter and NetworkChecker), and the other three are written into the page afterwards through
 * WebViewBinder's field setters. Construction therefore comes first, and the page is fully set up
 * only after all three setters have run. Each provider is queried exactly once per call, in
 * declaration order.
 */
package app.webview2;

import android.content.Context;

import app.config2.RemoteConfigProvider;
import app.dialog.BrowserLauncher;
import app.helpers.NetworkChecker;
import app.navigation2.WebViewBinder;
import config.ConfigManager;
import dagger.internal.Factory;
import info.InfoView;
import javax.inject.Provider;

public final class WebPageLayoutFactory implements Factory<WebPageLayout> {
  private final Provider<Context> contextProvider;

  private final Provider<InfoView> presenterProvider;

  private final Provider<NetworkChecker> sessionProvider;

  /**
   * Its ConfigManager is passed to setNavigatorField in injectPage.
   */
  private final Provider<ConfigManager> analyticsProvider;

  /**
   * Its RemoteConfigProvider is passed to setSettingsField.
   */
  private final Provider<RemoteConfigProvider> preferencesProvider;

  /**
   * Its BrowserLauncher is passed to setLinkHandlerField.
   */
  private final Provider<BrowserLauncher> eventProvider;

  public WebPageLayoutFactory(
      Provider<Context> contextProvider,
      Provider<InfoView> presenterProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<ConfigManager> analyticsProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<BrowserLauncher> eventProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventProvider = eventProvider;
  }

  public static WebPageLayout injectPage(
      Provider<Context> contextProvider,
      Provider<InfoView> presenterProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<ConfigManager> analyticsProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<BrowserLauncher> eventProvider) {
    // Java evaluates arguments left to right, so the context, presenter and NetworkChecker are
    // fetched in that order before the page is constructed.
    WebPageLayout instance = new WebPageLayout(contextProvider.get(), presenterProvider.get(), sessionProvider.get());
    // These setters run after the constructor, so the WebPageLayout constructor and anything it
    // calls cannot yet see the navigator, settings or link handler values.
    WebViewBinder.setNavigatorField(instance, analyticsProvider.get());
    WebViewBinder.setSettingsField(instance, preferencesProvider.get());
    WebViewBinder.setLinkHandlerField(instance, eventProvider.get());
    return instance;
  }

  public static WebPageLayoutFactory create(
      Provider<Context> contextProvider,
      Provider<InfoView> presenterProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<ConfigManager> analyticsProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<BrowserLauncher> eventProvider) {
    return new WebPageLayoutFactory(contextProvider, presenterProvider, sessionProvider, analyticsProvider, preferencesProvider, eventProvider);
  }

  @Override public WebPageLayout get() {
    return injectPage(contextProvider, presenterProvider, sessionProvider, analyticsProvider, preferencesProvider, eventProvider);
  }
}
