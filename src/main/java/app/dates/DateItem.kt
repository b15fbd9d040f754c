package app.dates

/**
 * One day of the time picker's date pager: the text shown, and the day's key (DateTimeUtils.toDateKey).
 */
data class DateItem(val label: String, val key: String)
