/*
 * RxJava mapping step that turns a BusCodeResult into a BusCode, taking the stop name from the
 * data's attributes and the code from the data's id.
 */
package zaltania;

import com.selridex.app.model.bus.BusCode;
import com.selridex.main.tabs.plan.realtime.bus.net.models.BusCodeResult;

import io.reactivex.functions.Function;

public class BusCodeMapper implements Function<BusCodeResult, BusCode> {
    @Override
    public BusCode apply(BusCodeResult busCodeResult) {
        BusCode busCode = new BusCode();
        busCode.setBusStopName(busCodeResult.getData().getAttributes().getName());
        busCode.setCode(busCodeResult.getData().getId());
        return busCode;
    }
}
