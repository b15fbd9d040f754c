/*
 * Dagger factory that builds a new ToolbarViewImpl on every get call. newInstance first constructs
 * it from the context and component providers. It then writes three inherited fields through
 * WebViewBinder: the ConfigManager into the navigator field, the RemoteConfigProvider into the
 * settings field and the BrowserLauncher into the link handler field. The providers are resolved
 * on each call, never cached.
 */
package app.toolbar;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.dialog.BrowserLauncher;
import app.navigation2.WebViewBinder;
import app.calrenia.nav.CalreNiaComponent;
import app.config2.RemoteConfigProvider;
import config.ConfigManager;

/**
 * Builds ToolbarViewImpl and fills its inherited fields through WebViewBinder. The field names do
 * not match the provider types: analytics holds a ConfigManager and becomes the navigator,
 * repository holds an AnalyticsTracker and becomes the settings, and settings holds a
 * BrowserLauncher and becomes the link handler.
 */
public final class ToolbarViewImplFactory implements Factory<ToolbarViewImpl> {

    /**
     * Providers are kept unresolved so each build asks them again.
     */
    private final Provider<Context> contextProvider;
    private final Provider<CalreNiaComponent> presenterProvider;
    private final Provider<ConfigManager> analyticsProvider;
    private final Provider<RemoteConfigProvider> repositoryProvider;
    private final Provider<BrowserLauncher> settingsProvider;

    public ToolbarViewImplFactory(Provider<Context> context, Provider<CalreNiaComponent> presenter, Provider<ConfigManager> analytics, Provider<RemoteConfigProvider> repository, Provider<BrowserLauncher> settings) {
        this.contextProvider = context;
        this.presenterProvider = presenter;
        this.analyticsProvider = analytics;
        this.repositoryProvider = repository;
        this.settingsProvider = settings;
    }

    /**
     * This only wraps the providers, and nothing is resolved until get runs.
     */
    public static ToolbarViewImplFactory create(Provider<Context> context, Provider<CalreNiaComponent> presenter, Provider<ConfigManager> analytics, Provider<RemoteConfigProvider> repository, Provider<BrowserLauncher> settings) {
        return new ToolbarViewImplFactory(context, presenter, analytics, repository, settings);
    }

    public static ToolbarViewImpl newInstance(Provider<Context> context, Provider<CalreNiaComponent> presenter, Provider<ConfigManager> analytics, Provider<RemoteConfigProvider> repository, Provider<BrowserLauncher> settings) {
        // Only the context and component go through the constructor, so the three binder-set
        // fields are still unset while the constructor and the base constructor run.
        ToolbarViewImpl toolbarViewImpl = new ToolbarViewImpl(context.get(), presenter.get());
        // The argument and field names do not line up. Here the ConfigManager fills the navigator
        // field, the RemoteConfigProvider the settings field and the BrowserLauncher the link
        // handler field.
        WebViewBinder.setNavigatorField(toolbarViewImpl, analytics.get());
        WebViewBinder.setSettingsField(toolbarViewImpl, repository.get());
        WebViewBinder.setLinkHandlerField(toolbarViewImpl, settings.get());
        return toolbarViewImpl;
    }

    @Override
    public ToolbarViewImpl get() {
        // Each call yields a distinct instance with fresh provider values.
        return newInstance(this.contextProvider, this.presenterProvider, this.analyticsProvider, this.repositoryProvider, this.settingsProvider);
    }
}
