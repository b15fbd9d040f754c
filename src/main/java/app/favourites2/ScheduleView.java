package app.favourites2;

import java.util.Calendar;

import app.navigation2.ViewLifecycle;

/**
 * View contract for a screen that shows a date, time and favourite star, plus errors and warnings.
 */
public interface ScheduleView extends ViewLifecycle {
	void showErrorMessage(String message);

	void setFavouriteIndicatorEnabled(boolean enabled);

	/**
	 * The flag tells the view whether the date came from the user or is a default.
	 */
	void setDate(Calendar now, boolean isDateSetManually);

	void setDateTime(Calendar now, boolean isTimeSetManually, String endTime);

	void showWarning(String warningMessageNoDeparturesForTheSelectedDate);
}
