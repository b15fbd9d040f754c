/*
 * Declares the navigation requests a disruption screen can make, each carrying the raw values
 * needed to open one destination screen. DisruptionViewImpl turns each call into a fragment pushed
 * on a stack. DisruptionViewDelegate implements the same calls by forwarding them to an injected
 * DisruptionView. Callers can therefore hold this interface without knowing which of the two they
 * reach.
 */
package app.disruption;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.pelvonor.OperatorGroup;

public interface DisruptionView {
    void showBusPelvoNorDetail(String atcoCode, String serviceNo, String destinationDepartureTime, String destinationArriveTime, OperatorGroup operatorGroup, String originDestination);
    void showBusPelvoNor(String atcoCode, String serviceNo, String destinationDepartureTime, String destinationArrivalTime, OperatorGroup operatorGroup);
    void showTrainDeparture(TrainDeparture departure, String originCode, String calls);
    void showStationNotice(String address, String atcoCode, String name, boolean pinned);
    void showServiceNotice(String address, String atcoCode, String name, String naptanCode, String wap, boolean pinned);
    void showDisruptions(List<Disruption> disruptions);
    void showTrainArrival(String name, double latitude, double longitude, Calendar timeSinceArrival);
    void showRouteDisruption(String originName, String originTowncode, double originLatitude, double originLongitude, String destinationName, double destinationLatitude, double destinationLongitude, String description);
    void showTimedLocationDisruption(String originName, String originTowncode, double originLatitude, double originLongitude, String destinationName, double destinationLatitude, double destinationLongitude, String description, Calendar timeSinceArrival);
    /**
     * DisruptionViewImpl stores the mode string, arrivalTimeMinutes and cancellationTime in a
     * location model's postcode, easting and northing slots, alongside the coordinates.
     */
    void showLocationDisruption(String address, String atcoCode, double latitude, double longitude, String coachArrivalHeaderMode, double arrivalTimeMinutes, double cancellationTime, boolean pinned);
    void showAreaDisruption(String descriptionHtml, double latitude, double longitude, boolean pinned);
    void showPointDisruption(String address, String atcoCode, double latitude, double longitude, boolean pinned);
    /**
     * DisruptionViewImpl acts on this only when address, date and time are all non-null;
     * description alone may be null.
     */
    void showDatedNotice(String address, String date, Date time, String description);
}
