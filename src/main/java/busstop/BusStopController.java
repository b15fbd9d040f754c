package busstop;

/**
 * The prompt the bus stop board shows when the user favourites the stop.
 */
public interface BusStopController {
    void onFavouriteAdded();

    /** Takes the prompt off screen, if it is showing. */
    void dismiss();
}
