/*
 * Contract between TelveVikFragment and the code that drives it. Results arrive through
 * onTrainCodeResolved, showLocations, showDepartures, showArrivals and showDisruptions, and each
 * source has its own error callback. The remaining methods are UI actions such as tab selection,
 * titles and opening train details. It extends FavouriteStateView for the favourite toggle.
 */
package app.departures.board;

import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainCode;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;

import app.favourites.FavouriteStateView;

import java.util.List;

public interface TelveVikView extends FavouriteStateView {
    void onTrainCodeResolved(TrainCode code);

    void onRailError(Throwable error);

    void onDeparturesError(Throwable error);

    void showDepartures(TrainDepartures departures);

    void showArrivals(TrainDepartures arrivals);

    void showDisruptions(List<Disruption> disruptions);

    void onDisruptionsError(Throwable error);

    void showLocations(FirstGroupLocationResult result);

    void onError(Throwable error);

    void openTrainDetails(TrainDeparture departure, boolean arrivals);

    void showDeparturesTitle();

    void showArrivalsTitle();

    void refreshLocation();

    void hideLoading();

    void setSelectedTab(int position);

    void hideDisruptions();
}
