/*
 * Static helpers that assign collaborators straight into fields of a SelectServiceFilterActivity,
 * so those fields must be reachable from this package.
 */
package app.servicefilter;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity;

import app.config2.ResourceProvider;

public final class SelectServiceFilterActivityInjector {

  public static void injectPreferences(SelectServiceFilterActivity instance,
      PreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }

  public static void injectPresenter(SelectServiceFilterActivity instance,
      ServiceFilterView presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SelectServiceFilterActivity instance,
      ResourceProvider navigator) {
    // The ResourceProvider passed as navigator is stored in the activity's tracker field.
    instance.tracker = navigator;
  }
}
