package app.helpers;

/**
 * Time left on a ticket split into whole days, hours, minutes and seconds.
 */
public record CountdownTime(int days, int hours, int minutes, int seconds) {
}
