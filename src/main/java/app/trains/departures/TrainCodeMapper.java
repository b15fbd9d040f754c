/*
 * Turns a rail code lookup result into a TrainCode holding the station name and one code. It is an
 * RxJava Function, so it can be passed to a map step.
 */
package app.trains.departures;

import com.selridex.app.model.train.TrainCode;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeResult;

import io.reactivex.functions.Function;

public class TrainCodeMapper implements Function<TrainCodeResult, TrainCode> {

    @Override
    public TrainCode apply(TrainCodeResult trainCodeResult) {
        TrainCode trainCode = new TrainCode();
        trainCode.setStationName(trainCodeResult.getData().getAttributes().getName());

        String tiploc = trainCodeResult.getData().getAttributes().getTiploc();
        String crs = trainCodeResult.getData().getAttributes().getCrs();
        // The CRS code is used whenever it is non-null, and the TIPLOC only when CRS is null. A
        // result with both codes yields the CRS, and one with neither yields a null code.
        trainCode.setCode(crs != null ? crs : tiploc);
        return trainCode;
    }
}
