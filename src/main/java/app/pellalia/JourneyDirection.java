/*
 * The two directions a journey leg can take: outward or return.
 */
package app.pellalia;

public enum JourneyDirection {
    OUTWARD,
    RETURN
}
