/*
 * Sets the presentation's preferences field, which onClearClicked reads to tell new favourites
 * from saved ones.
 */
package app.favourites2;

import com.selridex.app.persistence.PreferencesManager;

public final class FavouriteStopPresentationInjector {

  public static void setPreferences(FavouriteStopPresentation instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
