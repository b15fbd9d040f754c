package timepicker;

/**
 * Tells analytics that the date-time picker was opened, and from where.
 */
public interface TimePickerAnalytics {
    void openPicker(String clickLocation);
}
