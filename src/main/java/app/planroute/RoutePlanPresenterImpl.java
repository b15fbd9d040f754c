/*
 * Runs route planning requests against AppApi and hands the results to PlanRouteView. Both plan
 * methods share one Disposable slot, and starting either one disposes the request in flight, so
 * only the latest request can reach the view. Work subscribes on the io scheduler and delivers on
 * the Android main thread, and errors go to view.showError.
 */
package app.planroute;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.net.models.ExceptionsKt;

import api.AppApi;

import app.plan.route.PlanRouteView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RoutePlanPresenterImpl implements RoutePlanPresenter {
    /**
     * Null before the first request and after cancel.
     */
    private Disposable disposable;
    private AppApi routeService;
    private PlanRouteView view;

    public RoutePlanPresenterImpl(PlanRouteView view, AppApi routeService) {
        this.routeService = routeService;
        this.view = view;
    }

    @Override
    public void planJourney(String src, String dest, String dateTime) {

        // Without this, an older request that finishes later could overwrite the newer routes on
        // the view.
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = ExceptionsKt.failuresToException(routeService.planRoute(src, dest, dateTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handlePlanResult(result), view::showError);
    }

    @Override
    public void planReturnJourney(String src, String dest, String dateTime) {

        if (disposable != null) {
            disposable.dispose();
        }

        // Same pipeline as planJourney, but it calls planRouteWithOptions and its results pass
        // through handleReturnPlanResult.
        disposable = ExceptionsKt.failuresToException(routeService.planRouteWithOptions(src, dest, dateTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleReturnPlanResult(result), view::showError);
    }

    @Override
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            // Clearing the field turns a repeated cancel into a no-op.
            disposable = null;
        }
    }

    private void handleReturnPlanResult(PlanRouteResult result) {
        view.showRoutes(result);
    }

    private void handlePlanResult(PlanRouteResult result) {
        view.showRoutes(result);
    }
}
