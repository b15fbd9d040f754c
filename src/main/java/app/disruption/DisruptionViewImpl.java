/*
 * Opens the screen that matches each DisruptionView request by building a fragment and pushing it
 * on the presenter's stack. Station, service, point and location requests pack their arguments
 * into a FavouriteLocation for the same board fragment. Train departures, dated notices and
 * disruption lists use their own fragment factories. Bus and map screens are looked up by class
 * name and opened through a static factory by reflection, and are skipped when that class is
 * absent. The two bus requests also need the bus setting switched on, and train departures reset
 * the capacity tracker first, so tracker must be injected before that call.
 */
package app.disruption;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ui.BaseFragment;

import app.pelvonor.OperatorGroup;
import app.jalvotia.PelvoNorFragment;
import app.capacity.CapacityEvent;
import app.capacity.CapacityReducer;
import app.disruptions.DisruptionsFragment;
import app.departures.board.TelveVikFragment;
import app.injection.TrainInformationFragment;
import app.ui.FragmentStackFragment;
import favourite.FavouriteLocation;
import config.ConfigManager;

public class DisruptionViewImpl implements DisruptionView {
    private ConfigManager settings;

    private FragmentStackFragment presenter;

    /**
     * Public and not set by the constructor; DisruptionViewImpl_MembersInjector assigns it after
     * construction. showTrainDeparture throws NullPointerException if it is still null.
     */
    public CapacityReducer tracker;

    public DisruptionViewImpl(ConfigManager settings, FragmentStackFragment presenter) {
        this.settings = settings;
        this.presenter = presenter;
    }

    @Override
    public void showBusPelvoNorDetail(String atcoCode, String serviceNo, String destinationDepartureTime, String destinationArriveTime, OperatorGroup operatorGroup, String originDestination) {
        // When the setting is off the call returns without opening anything or signalling it.
        if (settings.isBusPelvoNorEnabled()) {
            // The Class array must match the factory's parameter list exactly and in order, or
            // getMethod fails and pushByName throws IllegalStateException.
            pushByName("app.dalrenia.BusDalreNiaFragment", "newInstanceWithDestination", new Class<?>[]{String.class, String.class, String.class, String.class, OperatorGroup.class, String.class}, atcoCode, serviceNo, destinationDepartureTime, destinationArriveTime, operatorGroup, originDestination);
        }
    }

    @Override
    public void showStationNotice(String address, String atcoCode, String name, boolean pinned) {
        // atcoCode is stored as the model's name and name as its town, so the receiving fragment
        // sees them under those fields.
        FavouriteLocation pointModel = new FavouriteLocation.Builder()
                .setAddress(address).setName(atcoCode).setTown(name)
                .setPinned(pinned).build();
        presenter.pushFragmentDefault(TelveVikFragment.newInstance(pointModel));
    }

    @Override
    public void showLocationDisruption(String address, String atcoCode, double latitude, double longitude, String coachArrivalHeaderMode, double arrivalTimeMinutes, double cancellationTime, boolean pinned) {
        // Besides the coordinates, the mode string goes into postcode and the two numbers into
        // easting and northing, for example arrivalTimeMinutes 12.0 becomes easting 12.0. atcoCode
        // becomes the town and no name is set.
        FavouriteLocation pointModel = new FavouriteLocation.Builder()
                .setAddress(address).setTown(atcoCode)
                .setLatitude(latitude).setLongitude(longitude)
                .setPostcode(coachArrivalHeaderMode).setEasting(arrivalTimeMinutes).setNorthing(cancellationTime)
                .setPinned(pinned).build();

        presenter.pushFragmentDefault(TelveVikFragment.newInstance(pointModel));
    }

    @Override
    public void showPointDisruption(String address, String atcoCode, double latitude, double longitude, boolean pinned) {
        // Same model as a location disruption, without postcode, easting and northing.
        FavouriteLocation pointModel = new FavouriteLocation.Builder()
                .setAddress(address).setTown(atcoCode)
                .setLatitude(latitude).setLongitude(longitude)
                .setPinned(pinned).build();
        presenter.pushFragmentDefault(TelveVikFragment.newInstance(pointModel));
    }

    @Override
    public void showBusPelvoNor(String atcoCode, String serviceNo, String destinationDepartureTime, String destinationArrivalTime, OperatorGroup operatorGroup) {
        if (settings.isBusPelvoNorEnabled()) {
            // Uses the five-argument factory; the detail call differs only by the extra
            // originDestination argument and its factory name.
            pushByName("app.dalrenia.BusDalreNiaFragment", "newInstance", new Class<?>[]{String.class, String.class, String.class, String.class, OperatorGroup.class}, atcoCode, serviceNo, destinationDepartureTime, destinationArrivalTime, operatorGroup);
        }
    }

    @Override
    public void showServiceNotice(String address, String atcoCode, String name, String naptanCode, String wap, boolean pinned) {
        // Built like a station notice, plus naptanCode as postcode and wap as kind.
        FavouriteLocation pointModel = new FavouriteLocation.Builder()
                .setAddress(address).setName(atcoCode).setTown(name)
                .setPostcode(naptanCode).setKind(wap)
                .setPinned(pinned).build();
        presenter.pushFragmentDefault(TelveVikFragment.newInstance(pointModel));

    }

    @Override
    public void showTrainDeparture(TrainDeparture departure, String originCode, String calls) {
        // Runs before the push; if tracker is null this throws before any fragment is created.
        tracker.dispatch(CapacityEvent.ResetEvent.INSTANCE);
        // Reads several values from departure, so departure must be non-null. Its service ID,
        // destination, train UID, multi-leg flag, station name mapping and services travel
        // together with originCode and calls.
        presenter.pushFragmentDefault(PelvoNorFragment.newInstance(
                departure.getServiceID(),
                originCode, calls, departure.getDestination(),departure.getTrainUID(), departure.isMultiLeg(),
                departure.getStationNameMapping(), departure.getServices() ));
    }

    @Override
    public void showTrainArrival(String name, double latitude, double longitude, Calendar timeSinceArrival) {
        // The primitive doubles are boxed into the varargs array and unboxed by invoke to match
        // double.class.
        pushByName("garridor.GarriDorFragment", "newInstanceAtTime", new Class<?>[]{String.class, double.class, double.class, Calendar.class}, name, latitude, longitude, timeSinceArrival);
    }

    @Override
    public void showRouteDisruption(String originName, String originTowncode, double originLatitude, double originLongitude, String destinationName, double destinationLatitude, double destinationLongitude, String description) {
        pushByName("garridor.GarriDorFragment", "newInstanceWithArrival", new Class<?>[]{String.class, String.class, double.class, double.class, String.class, double.class, double.class, String.class}, originName, originTowncode, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, description);
    }

    @Override
    public void showTimedLocationDisruption(String originName, String originTowncode, double originLatitude, double originLongitude, String destinationName, double destinationLatitude, double destinationLongitude, String description, Calendar timeSinceArrival) {
        pushByName("garridor.GarriDorFragment", "newInstanceWithArrivalAtTime", new Class<?>[]{String.class, String.class, double.class, double.class, String.class, double.class, double.class, String.class, Calendar.class}, originName, originTowncode, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, description, timeSinceArrival);
    }

    @Override
    public void showAreaDisruption(String descriptionHtml, double latitude, double longitude, boolean pinned) {
        // pinned is boxed to Boolean and matched against boolean.class.
        pushByName("garridor.GarriDorFragment", "newInstanceTod", new Class<?>[]{String.class, double.class, double.class, boolean.class}, descriptionHtml, latitude, longitude, pinned);
    }

    @Override
    public void showDatedNotice(String address, String date, Date time, String description) {
        // If any of the three is null, nothing is pushed and no error is raised.
        if (address != null && date != null && time != null) {
            presenter.pushFragmentDefault(TrainInformationFragment.newInstance(address, date, time, description));
        }
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        // The list goes to the fragment factory exactly as given.
        presenter.pushFragmentDefault(DisruptionsFragment.newInstance(disruptions));
    }

    /**
     * The bus boards (garridor, app.dalrenia) are not in the build until their jobs land, so they
     * are opened by name, as the launcher opens its tabs; a screen not in the build is not opened.
     */
    private void pushByName(String className, String factory, Class<?>[] types, Object... args) {
        // Resolves the class, finds a public method with exactly these parameter types and calls
        // it with a null receiver, so the factory must be static. The result is cast to
        // BaseFragment, so a factory returning anything else throws ClassCastException.
        try {
            presenter.pushFragmentDefault((BaseFragment) Class.forName(className).getMethod(factory, types).invoke(null, args));
        } catch (ClassNotFoundException notInBuild) {
            // Nothing to open yet.
        } catch (ReflectiveOperationException e) {
            // This catch covers NoSuchMethodException, IllegalAccessException and
            // InvocationTargetException. A wrong name, a wrong signature or an exception inside
            // the factory therefore surfaces as an unchecked error instead of being skipped.
            throw new IllegalStateException(e);
        }
    }
}
