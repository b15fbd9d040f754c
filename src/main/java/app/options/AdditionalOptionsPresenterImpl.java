package app.options;

import api.AppApi;

import app.ralberel.OptionsView;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;
import com.selridex.net.models.ExceptionsKt;

import io.reactivex.disposables.Disposable;

/**
 * Keeps at most one options request in flight and sends the results to the options screen (the
 * Travelcard's BasketOptionsView or the PlusBus screen's CaltaRenOptionsView).
 */
public class AdditionalOptionsPresenterImpl implements AdditionalOptionsPresenter {

    /**
     * Holds the latest request so a new load, or a cancel, can dispose it.
     */
    private Disposable subscription;

    private final OptionsView optionsView;

    private final AppApi repository;

    public AdditionalOptionsPresenterImpl(final OptionsView optionsView, final AppApi repository) {
        this.optionsView = optionsView;
        this.repository = repository;
    }

    @Override
    public void loadAdditionalOptions(int totalPaxCount, AdditionalOptionItemSelections optionsWithSelectedKeys) {

        // drop any request still running before starting a new one
        if (subscription != null) {
            // Disposing stops a stale response from reaching the view after a newer request has
            // begun.
            subscription.dispose();
        }

        // Failures in the response are turned into exceptions, so they reach onOptionsError
        // instead of onOptionsLoaded.
        subscription = ExceptionsKt.failuresToException(repository.getAdditionalOptions(totalPaxCount, optionsWithSelectedKeys))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> showOptions(response), optionsView::onOptionsError);
    }

    /** Drops the request in flight, if any, so its answer no longer reaches the view. */
    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Passes only the data part of the response to the view.
     */
    private void showOptions(AdditionalOptionsData response) {
        optionsView.onOptionsLoaded(response.getData());
    }
}
