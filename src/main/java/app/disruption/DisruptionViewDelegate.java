/*
 * Hosts a stack of fragments that starts with the departure board. Every DisruptionView request is
 * handed on, unchanged, to a second DisruptionView held in the delegate field. Setup runs through
 * FragmentStackFragment: setupFragmentViews injects this fragment through a subcomponent, and
 * showInitialFragment then places the first screen. No forwarding method checks delegate, so each
 * one depends on that field having been assigned first.
 */
package app.disruption;

import com.selridex.app.App;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.pelvonor.OperatorGroup;
import app.departures.DepartureBoardFragment;
import app.di.providers2.AppModule;
import app.ui.FragmentStackFragment;

public class DisruptionViewDelegate extends FragmentStackFragment implements DisruptionView {

    /**
     * Target of every forwarding call. It is package-private so
     * DisruptionViewDelegate_MembersInjector in the same package can assign it. Until then it is
     * null, and any show call throws NullPointerException.
     */
    DisruptionView delegate;

    /**
     * Takes no arguments; the delegate arrives later through injection, not through this factory.
     */
    public static DisruptionViewDelegate newInstance() {
        return new DisruptionViewDelegate();
    }

    /**
     * The AppModule is given this fragment, so the subcomponent built by plus is tied to this
     * instance, and each call builds a fresh one.
     */
    @Override
    protected void setupFragmentViews() {
        // Injects this fragment's dependencies through a subcomponent built around it
        App.getInstance().getAppComponent().plus(new AppModule(this)).inject(this);
    }

    @Override
    protected void showInitialFragment() {
        // The departure board is the first fragment placed on this stack.
        pushFragmentDefault(DepartureBoardFragment.newInstance());
    }

    @Override
    public void showBusPelvoNorDetail(String atcoCode, String serviceNo, String destinationDepartureTime, String destinationArriveTime, OperatorGroup operatorGroup, String originDestination) {
        // Argument order is passed through exactly; DisruptionViewImpl opens nothing for this call
        // while its bus setting is off.
        delegate.showBusPelvoNorDetail(atcoCode, serviceNo, destinationDepartureTime, destinationArriveTime, operatorGroup, originDestination);
    }

    @Override
    public void showStationNotice(String address, String atcoCode, String name, boolean pinned) {
        delegate.showStationNotice(address, atcoCode, name, pinned);
    }


    @Override
    public void showLocationDisruption(String address, String atcoCode, double latitude, double longitude, String coachArrivalHeaderMode, double arrivalTimeMinutes, double cancellationTime, boolean pinned) {
        delegate.showLocationDisruption(address, atcoCode, latitude, longitude, coachArrivalHeaderMode, arrivalTimeMinutes, cancellationTime, pinned);
    }

    @Override
    public void showPointDisruption(String address, String atcoCode, double latitude, double longitude, boolean pinned) {
        delegate.showPointDisruption(address, atcoCode, latitude, longitude, pinned);
    }

    @Override
    public void showBusPelvoNor(String atcoCode, String serviceNo, String destinationDepartureTime, String destinationArriveTime, OperatorGroup operatorGroup) {
        // Same as the detail call minus originDestination; DisruptionViewImpl maps it to a
        // different bus factory method.
        delegate.showBusPelvoNor(atcoCode, serviceNo, destinationDepartureTime, destinationArriveTime,operatorGroup);
    }

    @Override
    public void showServiceNotice(String address, String atcoCode, String name, String naptanCode, String wap, boolean pinned) {
        delegate.showServiceNotice(address, atcoCode, name, naptanCode, wap, pinned);
    }


    @Override
    public void showTrainDeparture(TrainDeparture departure, String originCode, String calls) {
        // The departure object is passed by reference; DisruptionViewImpl reads its fields when it
        // builds the screen.
        delegate.showTrainDeparture(departure, originCode, calls);
    }

    @Override
    public void showTrainArrival(String name, double latitude, double longitude, Calendar timeSinceArrival) {
        delegate.showTrainArrival(name, latitude, longitude, timeSinceArrival);
    }

    @Override
    public void showRouteDisruption(String originName, String originTowncode, double originLatitude, double originLongitude, String destinationName, double destinationLatitude, double destinationLongitude, String description) {
        delegate.showRouteDisruption(originName, originTowncode, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, description);
    }

    @Override
    public void showTimedLocationDisruption(String originName, String originTowncode, double originLatitude, double originLongitude, String destinationName, double destinationLatitude, double destinationLongitude, String description, Calendar timeSinceArrival) {
        delegate.showTimedLocationDisruption(originName, originTowncode, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, description, timeSinceArrival);
    }

    @Override
    public void showAreaDisruption(String descriptionHtml, double latitude, double longitude, boolean pinned) {
        delegate.showAreaDisruption(descriptionHtml, latitude, longitude, pinned);
    }


    @Override
    public void showDatedNotice(String address, String date, Date time, String description) {
        delegate.showDatedNotice(address, date, time, description);
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        // The list reference is passed on as given, not copied here.
        delegate.showDisruptions(disruptions);
    }
}
