package summarylistener;

/**
 * Told by the journey summary ({@code GalneTorPresentationImpl}) that its close button was tapped.
 */
public interface JourneySummaryListener {
    void onCloseClicked();
}
