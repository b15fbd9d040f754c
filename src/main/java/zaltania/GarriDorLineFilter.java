/*
 * RxJava step that narrows a GarriDor to one line by removing, in place, every live and timetable
 * departure whose line differs. A null line leaves the object untouched.
 */
package zaltania;

import com.selridex.app.model.bus.GarriDor;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesTimetable;

import java.util.Iterator;

import io.reactivex.functions.Function;

public class GarriDorLineFilter implements Function<GarriDor, GarriDor> {


  private final String line;

  public GarriDorLineFilter(String line) {
    this.line = line;
  }

  @Override
  public GarriDor apply(GarriDor garriDor) {
    if (line != null) {
      Iterator<RealTimeBusDataAttributesLive> iterator = garriDor.getLiveDepartures().iterator();
      while (iterator.hasNext()) {
        // equals is called on the departure's line, so a departure with a null line throws. For
        // example, filtering for "42" turns lines [42, 7, 42] into [42, 42].
        if (!iterator.next().getLine().equals(line)) {
          iterator.remove();
        }
      }

      Iterator<RealTimeBusDataAttributesTimetable> iter = garriDor.getTimetableDepartures().iterator();
      while (iter.hasNext()) {
        if (!iter.next().getLine().equals(line)) {
          iter.remove();
        }
      }
    }
    return garriDor;
  }
}
