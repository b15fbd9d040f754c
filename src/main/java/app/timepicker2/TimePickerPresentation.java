package app.timepicker2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Calendar;

/**
 * Contract for the date/time picker dialog that the presenter drives.
 */
public interface TimePickerPresentation {
    /**
     * Bind the view to the dialog
     *
     * @param view       The view to inflate into the dialog
     * @param fragment   The themed context used for the date pager
     */
    void bindView(View view, ContextThemeWrapper fragment);

    /**
     * Shows the time picker dialog
     *
     * @param view       The view to inflate into the dialog
     * @param fragment   The themed context used to build the dialog
     */
    AlertDialog showDialog(View view, ContextThemeWrapper fragment, Calendar currentDay);

    /**
     * Confirm the clicked date item.
     */
    void confirmDate();

    /**
     * Set the text for the error message to appear.
     */
    void setBannerText(String text);

    /**
     * Update the state of the confirm button.
     */
    void updateConfirmState();

    /**
     * Sets the calendar date for the date showed on the screen.
     */
    void setCalendarDate(Calendar date);

    /**
     * Sets the calendar time for the time showed on the screen
     */
    void setTimeOfDay(Calendar timeOfDay);

    /**
     * Set which view to show at the top of the dialog.
     */
    void setDepartureMode(String mode);

    /**
     * Sets departure mode.
     */
    void setArriveBy(boolean mode);

    /**
     * Set the disabled flag value for disabling the time picker.
     */
    void setDisabledFlag(Boolean disabledFlag);

    /**
     * Set the latest date.
     */
    void setLatestDate(Calendar latestDate);

    /**
     * Set the earliest date.
     */
    void setEarliestDate(Calendar earliestDate);

    /**
     * Set the time type for the journey calculation
     */
    void setTimeType(String timeType);

    /**
     * Callback for when the timetables are loaded
     */
    void onTimetablesAvailable();

    /**
     * Release any resources used by the presentation
     */
    void terminate();
}
