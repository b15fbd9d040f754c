/*
 * Judges one input string, given the listener holder it belongs to.
 */
package app.myaccount.registration;

public interface JourneySearchValidator {
    boolean isValidInput(JourneySearchListenerHolder holder, String adultText);
}
