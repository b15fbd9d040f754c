/*
 * Contract for injecting dependencies into a SettingsFragment.
 */
package app.preferences.di;

import app.settings.SettingsFragment;

public interface PreferenceInjector {
	void injectPreferences(SettingsFragment settingsFragment);
}
