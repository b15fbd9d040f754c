/*
 * Content area of the real-time rail screen, covering departures and arrivals data, loading and
 * error states, and a page-change hook; RealTimeFragment drives it through this interface.
 */
package app.realtime.rail;

import androidx.viewpager.widget.ViewPager;

import com.selridex.app.model.train.TrainDepartures;

public interface RealTimeContentView {


    void showArrivalsNetworkError();

    void showArrivalsError();

    void showLoading();

    void showDeparturesError();

    void showDeparturesNetworkError();

    void setArrivalsData(TrainDepartures train);

    void setDeparturesData(TrainDepartures train);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setTrainRealTimeDecoratorAdapterCallback(DepartureListener departureListener);


}
