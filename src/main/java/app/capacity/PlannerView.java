/*
 * MVP view contract bound to PlannerScreen that shows suggestions, journey requests and messages.
 */
package app.capacity;

import app.styleable.MvpView;

import java.util.Date;

public interface PlannerView extends MvpView<PlannerScreen> {

    void showSuggestions(CapacityIntent capacityIntent);

    void showJourneyRequest(String trainId, Date travelDate, String travelTime);

    void showMessage(String message);

}
