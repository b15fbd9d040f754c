/*
 * Fragment stack that opens with MeldaLinFragment and acts as both a request sender and a
 * disruption view. It handles each call by passing it to an injected field: requests go to sender,
 * and display calls go to listener. Both fields start as null, and they are filled only through
 * injection, such as DelegateInjector, so a forwarded call made before that throws a
 * NullPointerException.
 */
package ticketrequest;

import com.selridex.app.App;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.pelvonor.OperatorGroup;
import app.di.core.CoreModule;
import app.disruption.DisruptionView;
import meldalin.MeldaLinFragment;
import app.ui.FragmentStackFragment;

public class RequestDelegate extends FragmentStackFragment implements RequestSender, DisruptionView {

    /**
     * Package-visible so DelegateInjector can assign it; every submitRequest call is passed on to
     * it.
     */
    RequestSender sender;

    /**
     * Receives every DisruptionView call that this class forwards.
     */
    DisruptionView listener;

    @Override
    protected void showInitialFragment() {
        // The first screen pushed onto this stack is always a new MeldaLinFragment.
        pushFragmentDefault(MeldaLinFragment.newInstance());
    }

    @Override
    protected void setupFragmentViews() {
        // Builds a component from the app-wide component with a CoreModule that wraps this
        // fragment, then hands this fragment to it.
        App.getInstance().getAppComponent()
                .plus(new CoreModule(this)).accept(this);
    }

    public static RequestDelegate newInstance() {
        return new RequestDelegate();
    }

    @Override
    public void submitRequest(String fromAtco, String fromName, String toAtco, String toName) {

        // The arguments are passed through unchanged, with no checks on null or empty values.
        sender.submitRequest(fromAtco, fromName, toAtco, toName);
    }

    @Override
    public void showTrainDeparture(TrainDeparture trainDeparture, String station, String destination) {
        // Each show method below passes its arguments unchanged and in the same order to the
        // listener.
        listener.showTrainDeparture(trainDeparture, station, destination);
    }

    @Override
    public void showBusPelvoNorDetail(String heading, String baseUrl, String url, String providerKey, OperatorGroup providers, String serviceId) {
        listener.showBusPelvoNorDetail(heading, baseUrl, url, providerKey, providers, serviceId);
    }

    @Override
    public void showTrainArrival(String station, double m1, double m2, Calendar calendar) {
        listener.showTrainArrival(station, m1, m2, calendar);
    }

    @Override
    public void showStationNotice(String atco, String stationName, String noticeUrl, boolean reverseJourney) {
        listener.showStationNotice(atco, stationName, noticeUrl, reverseJourney);
    }

    @Override
    public void showLocationDisruption(String disruptionUrl, String message, double fromLatitude, double fromLongitude, String locationName, double toLatitude, double toLongitude, boolean anim) {
        listener.showLocationDisruption(disruptionUrl, message, fromLatitude, fromLongitude, locationName, toLatitude, toLongitude, anim);
    }

    @Override
    public void showTimedLocationDisruption(String disruptionUrl, String message, double fromLocationLatitude, double fromLocationLongitude, String locationName, double toLocationLatitude, double toLocationLongitude, String mode, Calendar timestamp) {
        listener.showTimedLocationDisruption(disruptionUrl, message, fromLocationLatitude, fromLocationLongitude, locationName, toLocationLatitude, toLocationLongitude, mode, timestamp);
    }

    @Override
    public void showPointDisruption(String disruptionUrl, String message, double toLatitude, double toLongitude, boolean anim) {
        listener.showPointDisruption(disruptionUrl, message, toLatitude, toLongitude, anim);
    }

    @Override
    public void showAreaDisruption(String disruptionUrl, double fromLatitude, double fromLongitude, boolean anim) {
        listener.showAreaDisruption(disruptionUrl, fromLatitude, fromLongitude, anim);
    }

    @Override
    public void showDatedNotice(String notification, String date, Date timestamp, String url) {

    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        listener.showDisruptions(disruptions);
    }

    @Override
    public void showBusPelvoNor(String heading, String url, String providerKey, String journeyId, OperatorGroup providers) {
        listener.showBusPelvoNor(heading, url, providerKey, journeyId, providers);
    }

    @Override
    public void showRouteDisruption(String disruptionUrl, String message, double fromLatitude, double fromLongitude, String locationName, double toLatitude, double toLongitude, String mode) {
        listener.showRouteDisruption(disruptionUrl, message, fromLatitude, fromLongitude, locationName, toLatitude, toLongitude, mode);
    }

    @Override
    public void showServiceNotice(String disruptionUrl, String message, String fromLocationName, String toLocationName, String mode, boolean anim) {
        listener.showServiceNotice(disruptionUrl, message, fromLocationName, toLocationName, mode ,anim);
    }

}
