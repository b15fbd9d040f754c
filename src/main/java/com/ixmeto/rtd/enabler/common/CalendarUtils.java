package com.ixmeto.rtd.enabler.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Collection of utilities to do calendar operations.
 */
public class CalendarUtils {
    /**
     * ITSO uses a base date of 1/1/97 for compressed dates.
     */
    private static final Calendar BASE_DATE = Calendar.getInstance();

    private CalendarUtils() {
    }

    static {
        // Clearing first drops the current time fields that getInstance filled in, so only the
        // date set below remains.
        BASE_DATE.clear();
        BASE_DATE.set(1997, Calendar.JANUARY, 1, 0, 0, 0);
        BASE_DATE.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns the daylight savings offset of the calendar's time zone if the given time is in daylight time.
     *
     * @param calendarDate a calendar date/time
     * @return the DST savings in milliseconds, or 0 if not in daylight time.
     */
    private static int daylightSavingsOffset(Calendar calendarDate) {
        return calendarDate.getTimeZone().inDaylightTime(calendarDate.getTime()) ? calendarDate.getTimeZone().getDSTSavings() : 0;
    }

    public static Calendar addMinutesIgnoreDST(Calendar adjustedDateTime, int minutes) {
        adjustedDateTime.add(Calendar.MINUTE, minutes);
        // The offset is read after adding minutes, so it reflects DST at the resulting time, and
        // that amount is subtracted.
        int daylightSavings = daylightSavingsOffset(adjustedDateTime);
        adjustedDateTime.add(Calendar.MILLISECOND, -daylightSavings);

        return adjustedDateTime;
    }

    public static Calendar byteArrayToDTS(byte[] src, int pos) {
        // Three big-endian bytes holding minutes since the ITSO base date
        int result = ((src[pos] & 0xff) << 16) | ((src[pos + 1] & 0xff) << 8)
                | (src[pos + 2] & 0xff);

        return addMinutesIgnoreDST(createITSOBaseDate(), result);
    }

    /**
     * Creates a date relative to the ITSO base date of 1/1/97.
     *
     * @param days number of days from base date.
     * @return Calendar found by adding the number of days supplied to BASE_DATE.
     */
    public static Calendar createITSODate(int days) {
        Calendar calendar = createITSOBaseDate();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * Returns a copy of the ITSO base date of 1/1/97.
     *
     * @return a copy of BASE_DATE.
     */
    public static Calendar createITSOBaseDate() {
        // A copy is returned because Calendar is mutable and callers add to the result.
        return (Calendar) BASE_DATE.clone();
    }

    /**
     * Returns a formatted date of yyyy-MM-dd
     *
     * @param calendar the date to format
     * @return a date formatted as yyyy-MM-dd
     */
    public static String getRTDSFormattedDate(final Calendar calendar) {
        if (calendar == null) {
            return null;
        }

        // Calendar months count from 0, so one is added for the printed month.
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns a formatted date of yyyy-MM-ddThh:mm:ss
     *
     * @param calendar the date to format
     * @return a date formatted as yyyy-MM-ddThh:mm:ss
     */
    public static String getRTDSFormattedDateWithTime(final Calendar calendar) {
        if (calendar == null) {
            return null;
        }

        final String timePart = String.format(Locale.ENGLISH, "%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));

        return getRTDSFormattedDate(calendar) + 'T' + timePart;
    }

    /**
     * Formats the calendar with the given format string.
     *
     * @param calendar        - the date to format
     * @param dateformatunput - the format string, applied with the calendar as its argument
     * @return the formatted date, or null if the calendar is null
     */
    public static String getFormattedDate(final Calendar calendar, String dateformatunput) {
        if (calendar == null) {
            return null;
        }

        // The format string must refer to the calendar argument itself, e.g. with %tY or %1$tF.
        return String.format(Locale.ENGLISH, dateformatunput, calendar);
    }

    /**
     * Parses a string in the format yyyy-MM-dd into a Calendar object through client side conversion.
     *
     * @param date A string containing a date in the format yyyy-MM-dd
     * @return a Calendar object representing the date parsed.
     * @throws ParseException If the date does not match the format specified.
     */
    public static Calendar parseRTDDate(final String date) throws ParseException {
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar when = Calendar.getInstance();
        when.clear();
        when.setTime(df.parse(date));

        return when;
    }

    /**
     * Parses a string in the format yyyy-MM-ddThh:mm:ss into a Calendar object through client side conversion.
     *
     * @param date A string containing a date in the format yyyy-MM-ddThh:mm:ss such as 2016-11-30T10:15:30.
     * @return a Calendar object representing the date parsed.
     * @throws ParseException If the date does not match the format specified.
     */
    public static Calendar parseRTDDateWithTime(final String date) throws ParseException {
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final Calendar when = Calendar.getInstance();
        when.clear();
        when.setTime(df.parse(date));
        return when;
    }

    /**
     * Checks if the given Calendar is the ITSO Base Date
     *
     * @param c the date to check
     * @return a boolean
     */
    public static boolean isITSOBaseDate(final Calendar c) {

        // compareTo compares instants in milliseconds, so a date with any time of day other than
        // midnight on the base date does not match.
        if (0 == (BASE_DATE.compareTo(c))) {

            return true;

        } else
            return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
