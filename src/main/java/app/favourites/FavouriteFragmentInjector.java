/*
 * Static setters that fill a FavouriteFragmentBase's preferences manager and presenter fields,
 * which must both be set before the fragment resumes.
 */
package app.favourites;

import app.favourites2.ScheduleView;

import com.selridex.app.persistence.PreferencesManager;

@SuppressWarnings("unused")
public final class FavouriteFragmentInjector {

  public static void injectPreferences(FavouriteFragmentBase instance, PreferencesManager prefs) {
    instance.preferencesManager = prefs;
  }

  public static void injectPresenter(FavouriteFragmentBase instance, ScheduleView presenter) {
    instance.presenter = presenter;
  }

}
