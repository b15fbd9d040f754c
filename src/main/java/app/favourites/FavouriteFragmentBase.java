/*
 * Base for fragments that show a favourite indicator and keep it in step with saved preferences.
 * The preference listener is added in onResume and removed in onPause, so changes arrive only
 * while the fragment is resumed. A change to the favourites key recomputes the state and passes it
 * to the presenter. Both preferencesManager and presenter must be set before onResume runs.
 */
package app.favourites;

import android.content.SharedPreferences;

import app.favourites2.FavouriteSaveListener;
import app.favourites2.ScheduleView;
import app.ui.BackPressHandler;
import app.ui.HostedFragment;

import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import datetime.DateTimeUtils;
import datetime.TimePickerListener;

import java.util.Calendar;

public abstract class FavouriteFragmentBase extends HostedFragment
    implements BackPressHandler, FavouriteStateView, TimePickerListener, FavouriteSaveListener, SharedPreferences.OnSharedPreferenceChangeListener,
    FavouriteView.FavouriteClickListener {

  protected PreferencesManager preferencesManager;

  ScheduleView presenter;

  protected boolean expanded = true;
  protected Calendar selectedDate;

  protected Favourite favourite;

  @Override
  public boolean onBackPressHandled() {
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in onResume; without it the listener would stay attached after
    // the fragment leaves the foreground.
    preferencesManager.unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    preferencesManager.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
    // Only changes to the "favourite_locations" key are handled; all other keys are ignored. A
    // null key from the preferences framework is ignored as well.
    if (s == null) {
      return;
    }
    switch (s) {
      case "favourite_locations":
        // A null favourite counts as not a favourite, so the indicator is turned off without
        // calling isFavourite.
        updateFavouriteState(favourite != null && preferencesManager.isFavourite(favourite.getId()));
        break;
    }
  }

  protected abstract void refreshFavourite();

  @Override
  public void onDateChanged(Calendar calendar, boolean expanded) {
    // When both the flag and the date-time match, selectedDate keeps its old Calendar object.
    if (expanded != this.expanded || !DateTimeUtils.isSameDateTime(calendar, selectedDate)) {
      selectedDate = calendar;
      this.expanded = expanded;
    }
  }

  @Override
  public void onFavouritesCleared() {
  }

  protected void updateFavouriteState(boolean favourite) {
    presenter.setFavouriteIndicatorEnabled(favourite);
  }

  @Override
  public void onFavouriteClick() {
    refreshFavourite();
  }
}
