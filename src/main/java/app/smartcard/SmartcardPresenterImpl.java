/*
 * Loads the ITSO smartcard result from AppApi on the io scheduler and hands it to the RaldaVanView
 * on the Android main thread. Only one load is tracked at a time, because loadSmartcard and cancel
 * both dispose the stored Disposable. Failures are split into HTTP 400 errors and all other
 * errors.
 */
package app.smartcard;

import api.AppApi;

import app.welvimex.RaldaVanView;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;
import com.selridex.net.models.ExceptionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SmartcardPresenterImpl implements SmartcardPresenter {

    private RaldaVanView view;
    private Disposable disposable;
    private final AppApi repository;

    public SmartcardPresenterImpl(RaldaVanView view, AppApi repository) {
        this.view = view;
        this.repository = repository;
    }

    private void handleError(Throwable throwable) {
        // Only an HttpException with status 400 goes to showBadRequestError; a 500 response or a
        // non-HTTP error goes to showError.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400) {
            view.showBadRequestError(throwable);
        } else {
            view.showError(throwable);
        }
    }

    @Override
    public void loadSmartcard() {
        // Disposing the earlier subscription first means a repeated call stops the previous
        // request's callbacks, so only the newest load can update the view.
        disposeSubscription(disposable);
        disposable = ExceptionsKt.failuresToException(repository.getItsoSmartcard())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onResult,
                        this::onError
                );
    }

    /**
     * Cancelling drops the running load, so its result or error never reaches the view.
     */
    @Override
    public void cancel() {
        disposeSubscription(disposable);
    }

    private void onResult(ITSOSmartcardResult result) {
        view.showSmartcardResult(result);
    }

    private void onError(Throwable throwable) {
        handleError(throwable);
    }

    private void disposeSubscription(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
