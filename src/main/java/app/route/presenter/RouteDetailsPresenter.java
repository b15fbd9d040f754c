/*
 * Fetches route details for a service reference through AppApi and hands the result to
 * routedetails.RouteDetailsView. loadRouteDetails and cancel share one subscription field, so a
 * new load disposes the previous request. The work runs on the io scheduler, and results arrive on
 * the Android main thread.
 */
package app.route.presenter;

import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.net.models.ExceptionsKt;

import api.AppApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RouteDetailsPresenter implements RouteDetailsView {

    private AppApi service;

    /**
     * Fully qualified because this class's own interface, app.route.presenter.RouteDetailsView,
     * has the same simple name.
     */
    private routedetails.RouteDetailsView view;

    private Disposable subscription;

    public RouteDetailsPresenter(routedetails.RouteDetailsView view, AppApi service) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void loadRouteDetails(String serviceReference) {
        // Drop any request still in flight before starting a new one.
        if (subscription != null) {
            subscription.dispose();
        }
        // The API stream passes through failuresToException before scheduling. A result goes to
        // onRouteDetailsLoaded via showRouteDetails, and an error goes to view.showError.
        subscription = ExceptionsKt.failuresToException(service.getRouteDetails(serviceReference))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showRouteDetails(result), view::showError);
    }

    @Override
    public void cancel() {
        // The disposed subscription stays in the field. Disposing it again on a later load or
        // cancel has no further effect.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void showRouteDetails(RouteDetailsResult result) {
        view.onRouteDetailsLoaded(result);
    }

}
