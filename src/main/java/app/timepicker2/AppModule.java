package app.timepicker2;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.provider.model.FixedDate;
import com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates;

import java.util.Calendar;

import datetime.DateTimeUtils;

/**
 * The time picker's date rules for timetables that are not confirmed yet; days are compared by
 * their DateTimeUtils.toDateKey key (yyyy-MM-dd).
 */
public final class AppModule {

    private AppModule() {
    }

    /**
     * Whether the date lies after the last day of the confirmed window: today plus that many
     * weeks.
     */
    public static boolean isBeyondConfirmedWeeks(int confirmedWeeks, Calendar date) {
        Calendar lastConfirmed = DateTimeUtils.today();
        lastConfirmed.add(Calendar.WEEK_OF_YEAR, confirmedWeeks);
        return DateTimeUtils.toDateKey(date).compareTo(DateTimeUtils.toDateKey(lastConfirmed)) > 0;
    }

    /**
     * Whether the backend listed the date among its unavailable dates.
     */
    public static boolean isDateUnavailable(UnavailableDatesData data, Calendar date) {
        return data != null && data.getUnavailableDates() != null
                && data.getUnavailableDates().contains(DateTimeUtils.toDateKey(date));
    }

    /**
     * The message the remote config gives for the date, or null when it names none.
     */
    public static String getDateMessage(UnconfirmedTimeTableSearchFixedDates dates, Calendar date) {
        if (dates == null) {
            return null;
        }
        String key = DateTimeUtils.toDateKey(date);
        for (FixedDate fixedDate : dates) {
            if (key.equals(fixedDate.getDate())) {
                return fixedDate.getMessage();
            }
        }
        return null;
    }
}
