package app.carpark2;

import com.selridex.app.model.carparking.CarParkInfo;
import com.selridex.app.model.carparking.CarParkRate;

import app.util.ServiceLegPair;

import java.util.List;

import app.styleable.BaseView;

/**
 * Display callbacks for the car park screen, driven by CarParkActivityBase.
 */
public interface CarParkView extends BaseView {
    void showCarParkInfo(CarParkInfo carParkInfo);

    void showFallback();

    void showCarParkSummary(String origin, String dest, int destId);

    void showNoResults();

    void showLoading();

    /**
     * Shows index out of count among the available car parks.
     */
    void showPosition(int index, int count);

    void showTimeRemaining(long intervalSecs);

    void showAddress(String addr1, String addr2);

    void showRates(List<CarParkRate> rates);

    void showNoRates();

    void showMap();

    /**
     * latLong holds latitude then longitude as Doubles.
     */
    void showLocation(String label, ServiceLegPair<Double, Double> latLong);

    void showMessage(String message);

    void showRetry();

    void dismiss();
}
