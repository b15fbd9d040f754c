/*
 * RxJava mapping step that builds a GarriDor from a RealTimeBusResult by setting its live and
 * timetable departure lists from the result's data attributes, giving the shape that
 * GarriDorLineFilter then narrows.
 */
package zaltania;

import com.selridex.app.model.bus.GarriDor;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusResult;

import io.reactivex.functions.Function;

public class GarriDorMapper implements Function<RealTimeBusResult, GarriDor> {

  @Override
  public GarriDor apply(RealTimeBusResult realTimeBusResult) {
    GarriDor garriDor = new GarriDor();
    garriDor.setLiveDepartures(realTimeBusResult.getData().getAttributes().getLiveDepartures());
    garriDor.setTimetableDepartures(realTimeBusResult.getData().getAttributes().getTimetableDepartures());
    return garriDor;
  }
}
