/*
 * Turns a real-time station result into a TrainDepartures model. Each live departure entry becomes
 * one TrainDeparture tagged with the station's type and id. The station-level name, disruptions
 * and countdown thresholds are copied onto the wrapping object. Like the code mapper, it is an
 * RxJava Function for use in a map step.
 */
package app.trains.departures;

import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainData;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainDataAttributesLiveDepartures;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class TrainDeparturesMapper implements Function<RealTimeTrainResult, TrainDepartures> {

    @Override
    public TrainDepartures apply(RealTimeTrainResult trainResult) {
        List<TrainDeparture> departureList = new ArrayList<>();
        RealTimeTrainData liveDeparturesData;
        TrainDeparture trainDeparture;

        liveDeparturesData = trainResult.getData();

        // Makes one TrainDeparture per live entry, in list order. An empty list yields a
        // TrainDepartures with an empty departure list, while a null list throws
        // NullPointerException here.
        for (RealTimeTrainDataAttributesLiveDepartures liveDepartures :
                liveDeparturesData.getAttributes().getLiveDepartures()) {
            // Type and id come from the station data rather than the entry, so every departure in
            // one result carries the same pair. The last two arguments are always empty strings.
            trainDeparture = new TrainDeparture(liveDeparturesData.getType(),
                    liveDeparturesData.getId(),
                    liveDepartures.getPlatform(),
                    liveDepartures.getTimeScheduled(),
                    liveDepartures.getTimeExpected(),
                    liveDepartures.getStatus(),
                    liveDepartures.getOrigin(),
                    liveDepartures.getDestination(),
                    liveDepartures.getService(),
                    liveDepartures.getServiceID(),
                    liveDepartures.getMinsTillArrival(),
                    liveDepartures.getMinsTillDeparture(),
                    liveDepartures.getTrainUID(),
                    "",
                    "");
            // A fresh one-entry map is made per departure, keyed by the station id and holding the
            // station name, so no two departures share a map instance.
            Map<String, String> stationNameMapping = new HashMap<>();
            stationNameMapping.put(liveDeparturesData.getId(), liveDeparturesData.getAttributes().getName());
            trainDeparture.setStationNameMapping(stationNameMapping);
            departureList.add(trainDeparture);
        }

        // Built after the loop from the same station attributes as the per-departure values, with
        // the list passed as it was filled.
        return new TrainDepartures(
                liveDeparturesData.getAttributes().getName(),
                departureList,
                liveDeparturesData.getAttributes().getDisruptions(),
                liveDeparturesData.getAttributes().getMaxCountDownDisplayMins(),
                liveDeparturesData.getAttributes().getNowArrivingThresholdMins());
    }
}
