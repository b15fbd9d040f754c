/*
 * Receives taps from the real-time rail lists: a departure row with its arrivals flag, or the
 * disruption header.
 */
package app.realtime.rail;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;

import java.util.List;

public interface DepartureListener {

    void onDepartureSelected(TrainDeparture departure, boolean arrivalsMode);

    void onDisruptionsChanged(List<Disruption> disruptions);

}
