/*
 * Analytics hooks fired when a booking reference view opens, per ticket kind.
 */
package booking.reference;

public interface BookingReferenceActions {

    void openReturnBookingReference();

    void returnBookingReference();

    void singleBookingReference();

    void seasonBookingReference();

}
