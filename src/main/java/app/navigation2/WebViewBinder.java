/*
 * Static setters for a WebViewFragment's package-private navigator, linkHandler and settings
 * fields. settings is read in onViewCreated, while navigator and linkHandler are read when link
 * clicks are routed, so each must be set before then.
 */
package app.navigation2;

import app.config2.RemoteConfigProvider;
import app.dialog.BrowserLauncher;
import config.ConfigManager;

public final class WebViewBinder {
	public static void setNavigatorField(WebViewFragment target, ConfigManager navigator) {
		target.navigator = navigator;
	}

	public static void setLinkHandlerField(WebViewFragment target, BrowserLauncher linkHandler) {
		target.linkHandler = linkHandler;
	}

	public static void setSettingsField(WebViewFragment target, RemoteConfigProvider settings) {
		target.settings = settings;
	}
}
