package app.timepicker2;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date-time format.
 */
public final class ApiDateFormats {
    public static final ApiDateFormats INSTANCE = new ApiDateFormats();

    /**
     * Shared limit constant, not used in this class.
     */
    public static final int DEFAULT_LIMIT = 8;

    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every caller.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);

    private ApiDateFormats(){

    }

    /**
     * Gets the shared SimpleDateFormat instance.
     *
     * @return The SimpleDateFormat instance
     */
    public SimpleDateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }
}
