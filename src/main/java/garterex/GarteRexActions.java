package garterex;

/**
 * The bus-ticket screen's two buttons, as {@code GarteRexPresentationImpl} forwards their taps.
 */
public interface GarteRexActions {
    void onTicketAppButtonClicked();

    void onGooglePlayButtonClicked();
}
