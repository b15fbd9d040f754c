/*
 * Contract for turning a from/to pair of long timestamps into one display string.
 */
package app.addon.filter;

public interface DateRangeFormatter {
    String formatRange(long dateFrom, long dateTo);
}
