package journey.planning;

/**
 * Records that the user tapped a place among the search results (JourneyTipHandlerImpl sends the
 * analytics event).
 */
public interface JourneyTipHandler {
    void showTip();
}
