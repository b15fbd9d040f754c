/*
 * Holds shared SimpleDateFormat and threeten formatter instances with a preset locale and time
 * zone. It also has helpers that parse API timestamps, measure differences and convert between
 * UTC, London time and the device zone. Most timestamps go through utcDateTimeParser, whose quoted
 * 'Z' is only a literal, so the UTC zone set in the static block is what makes parsing treat them
 * as UTC. Most parse helpers log failures with Timber and return a fallback value (empty string,
 * 0, -1, null or the current time), while addLastDayOfMonth throws on malformed input.
 */
package app.util2;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static java.util.Locale.UK;

public class DateUtils {

  /**
   * Date formats using the ISO-8601 date format.
   */
  public static final DateFormat utcDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", UK);
  /**
   * A separate instance with the same pattern as utcDateTimeFormat; the helpers in this class
   * parse with this one and never use utcDateTimeFormat.
   */
  public static final DateFormat utcDateTimeParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", UK);
  public static final DateFormat compactUtcDateTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", UK);
  /**
   * The 'Z' is a quoted literal, so parsing yields a LocalDateTime holding the written fields and
   * no zone; any zone must be applied afterwards, as toLondonTime does by reading the fields as
   * GMT.
   */
  public static final DateTimeFormatter isoDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", UK);
  public static final DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", UK);
  public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", UK);
  public static final DateFormat dayMonthYearWeekdayFormat = new SimpleDateFormat("EEE dd MMM yyyy", UK);
  public static final DateFormat weekdayDateTimeFormat = new SimpleDateFormat("EEE dd MMM yyyy, HH:mm", UK);
  public static final DateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", UK);
  public static final DateFormat weekdayCommaDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", UK);
  public static final DateFormat shortYearDateFormat = new SimpleDateFormat("dd MMM yy", UK);
  public static final DateFormat timeOnLongDateFormat = new SimpleDateFormat("HH:mm 'on' dd MMMM yyyy", UK);
  public static final DateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy", UK);
  public static final DateFormat shortSlashDateFormat = new SimpleDateFormat("dd/MM/yy", UK);
  public static final DateFormat timeOfDayFormat = new SimpleDateFormat("HH:mm", UK);
  public static final DateFormat atTimeDateFormat = new SimpleDateFormat("EEE dd MMM yyyy 'at' HH:mm", UK);
  public static final DateFormat weekdayDayMonthFormat = new SimpleDateFormat("EEE dd MMM", UK);
  public static final DateFormat longWeekdayDayMonthFormat = new SimpleDateFormat("EEEE dd MMMM", UK);
  public static final DateFormat dayOfMonthFormat = new SimpleDateFormat("d", UK);
  public static final DateFormat monthNameFormat = new SimpleDateFormat("MMMM", UK);
  public static final DateFormat timeOnWeekdayLongDateFormat = new SimpleDateFormat("HH:mm 'on' EEE dd MMMM", UK);
  public static final DateFormat dayMonthYearFormatUk = new SimpleDateFormat("dd MMM yyyy", UK);
  public static final DateFormat weekdayFormat = new SimpleDateFormat("EEE", UK);
  public static final DateFormat monthAbbrevFormat = new SimpleDateFormat("MMM", UK);
  /**
   * monthYearFormat, slashDayMonthYearFormat and isoDateOnlyFormat are never given a zone, so they
   * stay in the device default zone; lastDayOfMonth depends on all three agreeing.
   */
  public static final DateFormat monthYearFormat = new SimpleDateFormat("MM/yyyy", UK);
  public static final DateFormat slashDayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy", UK);
  public static final DateFormat isoDateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", UK);

  static {
    // Formats not listed here keep the device default zone. The UTC-zoned formats show stored UTC
    // instants as UTC wall time, which reformatWithLondonOffset then shifts to London time.
    final TimeZone utc = TimeZone.getTimeZone("UTC");
    isoDateFormat.setTimeZone(utc);
    utcDateTimeParser.setTimeZone(utc);
    timeOnLongDateFormat.setTimeZone(utc);
    longDateFormat.setTimeZone(utc);
    dayMonthYearFormat.setTimeZone(utc);
    weekdayCommaDateFormat.setTimeZone(utc);
    shortYearDateFormat.setTimeZone(utc);
    dayMonthYearWeekdayFormat.setTimeZone(utc);
    timeFormat.setTimeZone(utc);
    DateFormats.dateFormat.setTimeZone(utc);
    timeOfDayFormat.setTimeZone(utc);
    weekdayDateTimeFormat.setTimeZone(utc);
    weekdayDayMonthFormat.setTimeZone(utc);
    dayOfMonthFormat.setTimeZone(utc);
    monthNameFormat.setTimeZone(utc);
    timeOnWeekdayLongDateFormat.setTimeZone(utc);
    utcDateTimeFormat.setTimeZone(utc);
    compactUtcDateTimeFormat.setTimeZone(utc);

    // Weekday and month abbreviations are shown in London time, so near midnight they can differ
    // from the UTC-zoned formats for the same instant: 23:30 UTC in July is already the next day
    // in London.
    weekdayFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
    monthAbbrevFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
  }

  /**
   * Expects "MM/yyyy" and returns the month's last day as yyyy-MM-dd. For example, "02/2024" gives
   * a maximum day of 29, then the string "29/02/2024", then "2024-02-29". Any parse failure is
   * logged and yields an empty string.
   */
  public static String lastDayOfMonth(String yearMonth){
    try {
      Date month = monthYearFormat.parse(yearMonth);
      // The Calendar uses the device default zone, the same zone as the formats it reads from and
      // writes to, so the month does not shift.
      Calendar cal = Calendar.getInstance();
      cal.setTime(month);
      int lastDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
      String lastDayOfMonth = lastDate + "/" + yearMonth;
      Date date = slashDayMonthYearFormat.parse(lastDayOfMonth);
      return isoDateOnlyFormat.format(date);
    } catch (Exception e) {
      Timber.e(e);
      return "";
    }
  }

  public static int secondsBetween(String start, String end) {
    int diff = 0;
    try {
      Date startDate = utcDateTimeParser.parse(start);
      Date endDate = utcDateTimeParser.parse(end);
      long diffMsec = endDate.getTime() - startDate.getTime();
      // Subtracting the remainder truncates toward zero, so 61500 ms gives 61 and -1500 ms gives
      // -1. An end before the start gives a negative result, and a parse failure leaves the result
      // at 0.
      diff = (int) ((diffMsec - diffMsec % 1000) / 1000);
    } catch (Exception e) {
      Timber.e(start, "Unable to format date");
    }
    return diff;
  }

  public static String reformatWithLondonOffset(String date, DateFormat inputFormat, DateFormat outputFormat) {
    try {
      Date parsedDate = inputFormat.parse(date);
      TimeZone londonTz = TimeZone.getTimeZone("Europe/London");
      // The offset is London's at that instant: 0 in winter and 3600000 ms in summer. So
      // "2024-07-01T12:00:00Z", formatted by a UTC-zoned output format, shows 13:00.
      int londonTzOffset = londonTz.getOffset(parsedDate.getTime());
      return outputFormat.format(new Date(parsedDate.getTime() + londonTzOffset));
    } catch (Exception e) {
      Timber.e(date, "Unable to format date");
      return "";
    }
  }

  /**
   * Returns a Calendar set to the current time when date is null or unparseable, so a caller
   * cannot tell a failure from now.
   */
  public static Calendar parseCalendar(String date) {
    Calendar cal = Calendar.getInstance();

    if (date != null) {
      try {
        cal.setTime(utcDateTimeParser.parse(date));
      } catch (ParseException e) {
        Timber.e(date, "Unable to format date");
      }
    }

    return cal;
  }

  public static long parseMillis(String date) {
    // -1 is the failure marker, returned whenever parsing throws.
    long millis = -1L;

    try {
      millis = utcDateTimeParser.parse(date).getTime();
    } catch (Exception e) {
      Timber.e(date, "Unable to format date");
    }

    return millis;
  }

  public static LocalDateTime parseDateTime(String date) {
    try {
      return LocalDateTime.parse(date, isoDateTimeFormatter);
    } catch (Exception e) {
      Timber.e(e, "Unable to parse date: %s", date);
      return null;
    }
  }

  public static boolean isBeforeNow(Calendar date) {
    // Compares against the device clock at the moment of the call.
    return date.getTime().before(new Date());
  }

  public static boolean isWithinMinute(String date1, String date2) {
    // Any negative difference counts as within a minute, and so does unparseable input, because
    // secondsBetween then returns 0; 59 seconds is within, 60 is not.
    return secondsBetween(date1, date2) < 60;
  }

  public static String formatDate(Date date, DateFormat format) {
    return format.format(date);
  }

  public static String reformatFromUtc(String date, DateFormat dateFormat) {
    // The result reads as London time only when dateFormat is zoned to UTC, because the parsed
    // instant has already been shifted by London's offset.
    return reformatWithLondonOffset(date, utcDateTimeParser, dateFormat);
  }

  public static LocalDateTime toLondonTime(LocalDateTime dateTime) {
    // Reads the fields as GMT wall time and returns London wall time for the same instant, so
    // 2024-07-01T12:00 becomes 13:00; null passes through unchanged.
    return (dateTime != null) ? dateTime.atZone(ZoneId.of("GMT"))
        .withZoneSameInstant(ZoneId.of("Europe/London"))
        .toLocalDateTime() : null;
  }

  /**
   * Returns the epoch milliseconds for the DateTime.
   */
  public static long toEpochMillis(LocalDateTime dateTime) {
    // The fields are read as wall time in the device default zone, not as UTC, before the
    // conversion.
    return dateTime.atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli();
  }

  public static LocalDateTime toUtc(LocalDateTime dateTime) {
    // Treats the input as device-local wall time, so in a zone at UTC+2, 14:00 becomes 12:00.
    return dateTime.atZone(ZoneId.systemDefault())
        .withZoneSameInstant(ZoneId.of("UTC"))
        .toLocalDateTime();
  }

  /**
   * A month and year as the registration form's date-of-birth field shows them ("3/1990") as the
   * last day of that month ("1990-03-31"); an empty field stays empty.
   */
  public static String addLastDayOfMonth(String monthYear) {
    // Null or blank input returns before any parsing.
    if (monthYear == null || monthYear.trim().isEmpty()) {
      return "";
    }
    String[] parts = monthYear.trim().split("/");
    // parts[0] is the month and parts[1] the year. Unlike lastDayOfMonth, input without a slash,
    // non-numeric parts or a month outside 1 to 12 throw here instead of returning an empty
    // string.
    java.time.YearMonth yearMonth = java.time.YearMonth.of(Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
    return yearMonth.atEndOfMonth().toString();
  }
}
