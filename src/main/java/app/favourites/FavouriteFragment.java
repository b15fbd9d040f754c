package app.favourites;

import analytics.FavouriteAnalytics;

import app.analytics5.AnalyticsReadyListener;
import app.favourites2.FavouriteSaveListener;
import app.favourites2.ScheduleView;
import app.ui.HostedFragment;

import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import datetime.TimePickerListener;

import java.util.Calendar;

/**
 * Base of a board that can be saved as a favourite (the bus stop board): the favourite star, the
 * leaving-time picker and the stored favourites. The screen's leaving-time row reaches
 * onFavouritesCleared, its star onFavouriteClick, and the picker onDateChanged.
 */
public abstract class FavouriteFragment extends HostedFragment
    implements FavouriteStateView, TimePickerListener, FavouriteSaveListener, FavouriteView.FavouriteClickListener {

    /** Set by the app component, as are the subclass's fields. */
    public PreferencesManager preferences;

    /** The screen, which shows the star's state. */
    public ScheduleView favouriteView;

    protected Favourite favourite;

    /** The picker's last choice of mode, handed back to it when it opens again. */
    protected boolean timePickerMode;

    protected abstract void inject();

    protected abstract void onFavouriteClicked();

    protected abstract FavouriteAnalytics getFavouriteAnalytics();

    @Override
    protected void setupFragmentViews() {
        inject();
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return null;
    }

    public void onTimeSelectorClicked() {
        getFavouriteAnalytics().trackTimeSelectorOpened();
    }

    @Override
    public void onFavouritesCleared() {
        onTimeSelectorClicked();
    }

    @Override
    public void onDateChanged(Calendar calendar, boolean mode) {
        onDateTimeSelected(calendar, mode);
    }

    public void onDateTimeSelected(Calendar calendar, boolean mode) {
        timePickerMode = mode;
    }

    @Override
    public void onFavouriteClick() {
        onFavouriteClicked();
    }

    protected void setFavouriteIconChecked(boolean checked) {
        favouriteView.setFavouriteIndicatorEnabled(checked);
    }
}
