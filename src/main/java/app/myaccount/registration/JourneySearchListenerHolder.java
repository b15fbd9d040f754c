/*
 * Lets an implementing view accept a PhoneNumberValidation as its listener.
 */
package app.myaccount.registration;

public interface JourneySearchListenerHolder {
    void setListener(PhoneNumberValidation phoneNumberValidation);
}
