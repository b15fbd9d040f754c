package app.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static java.util.Locale.UK;

/**
 * Shared date formats (DateUtils sets them to UTC).
 */
public final class DateFormats {

    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", UK);

    /** Times sent to the backend, in UTC. */
    public static final DateFormat API_FORMAT = utc("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /**
     * Output forms for DateUtils.reformatFromUtc, which adds London's offset itself, so these
     * print in UTC.
     */
    public static final DateFormat HEADER_DATE = utc("EEE dd MMM yyyy");
    public static final DateFormat orderDate = utc("dd MMM yyyy");
    public static final DateFormat DISPLAY_FORMAT = utc("dd MMM yyyy, HH:mm");

    private DateFormats() {
    }

    private static DateFormat utc(String pattern) {
        DateFormat format = new SimpleDateFormat(pattern, UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** SimpleDateFormat is not thread-safe, so a shared format is used by one caller at a time. */
    public static String format(Date date, DateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }
}
