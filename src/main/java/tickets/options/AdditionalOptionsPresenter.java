/*
 * Loads a reservation's additional options from AppApi on an I/O thread and hands the result or
 * the error to the CaltaRenOptionsView on the Android main thread. The disposable field holds the
 * latest subscription, and each new load disposes it first, so only the newest load reports back.
 */
package tickets.options;

import api.AppApi;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;
import com.selridex.net.models.ExceptionsKt;

import io.reactivex.disposables.Disposable;

import app.ralberel.CaltaRenOptionsView;

public class AdditionalOptionsPresenter implements AdditionalOptionsView {

    private final AppApi repository;
    private CaltaRenOptionsView screen;

    private Disposable disposable;

    public AdditionalOptionsPresenter(CaltaRenOptionsView screen,
                                      AppApi repository) {
        this.screen = screen;
        this.repository = repository;
    }

    @Override
    public void loadAdditionalOptions(int reservationId, AdditionalOptionItemSelections selections) {
        // Cancel any request still running before starting a new one
        if (disposable != null) {
            disposable.dispose();
        }
        // The response passes through ExceptionsKt.failuresToException before scheduling. Success
        // goes to showOptions and errors go to screen.onOptionsError.
        disposable = ExceptionsKt.failuresToException(repository.getAdditionalOptions(reservationId, selections))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showOptions, screen::onOptionsError);
    }

    private void showOptions(final AdditionalOptionsData options) {
        // Unwraps getData so the screen receives only the payload.
        screen.onOptionsLoaded(options.getData());
    }
}
