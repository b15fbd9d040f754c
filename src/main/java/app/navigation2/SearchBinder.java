/*
 * Static setters that inject a FlavourProvider and a ConfigManager into a BottomNavPresenter's
 * flavourProvider and tabFeatureFlags fields, which must be package-accessible.
 */
package app.navigation2;

import app.config2.FlavourProvider;
import config.ConfigManager;

public final class SearchBinder {
	public static void setSearchHandler(BottomNavPresenter $this, FlavourProvider flavourProvider) {
		$this.flavourProvider = flavourProvider;
	}

	public static void setNavigator(BottomNavPresenter $this, ConfigManager tabFeatureFlags) {
		$this.tabFeatureFlags = tabFeatureFlags;
	}
}
