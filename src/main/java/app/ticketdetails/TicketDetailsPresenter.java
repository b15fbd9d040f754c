/*
 * Loads ticket data for a reference and shows it in one of three ways. loadDetails and loadSummary
 * share one subscription, so starting either cancels the other. loadRefund keeps its own
 * subscription and runs alongside them. All three fetch the same getTicketDetails data on the io
 * scheduler and deliver on the Android main thread; they differ only in which view methods receive
 * the result and the error. cancel stops both subscriptions.
 */
package app.ticketdetails;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.selridex.net.models.ExceptionsKt;

import api.AppApi;

import io.reactivex.disposables.Disposable;

public class TicketDetailsPresenter implements TicketDetailsContract {
    private AppApi repository;
    private app.ticketdetails.view.TicketDetailsView view;

    /**
     * Shared by loadDetails and loadSummary; only the most recent of the two delivers its result.
     */
    private Disposable detailsSubscription;
    /**
     * Kept apart from detailsSubscription, so a refund load survives a later details or summary
     * load.
     */
    private Disposable refundSubscription;

    public TicketDetailsPresenter(app.ticketdetails.view.TicketDetailsView view, AppApi repository) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadDetails(String reference) {
        if (detailsSubscription != null) detailsSubscription.dispose();
        detailsSubscription = ExceptionsKt.failuresToException(repository.getTicketDetails(reference))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onDetailsLoaded(result), view::showLoadError);
    }

    /**
     * Same request as loadDetails; the result goes to showTicketDetails and errors go to
     * showTicketError instead.
     */
    @Override
    public void loadSummary(String reference) {
        if (detailsSubscription != null) detailsSubscription.dispose();
        detailsSubscription = ExceptionsKt.failuresToException(repository.getTicketDetails(reference))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onSummaryLoaded(result), view::showTicketError);
    }

    @Override
    public void loadRefund(String reference) {
        if (refundSubscription != null) refundSubscription.dispose();
        refundSubscription = ExceptionsKt.failuresToException(repository.getTicketDetails(reference))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onRefundLoaded(result), view::showRefreshError);
    }

    /**
     * Nulling each handle after disposal makes a repeated cancel a no-op.
     */
    @Override
    public void cancel() {
        if (null != detailsSubscription) {
            detailsSubscription.dispose();
            detailsSubscription = null;
        }
        if (null != refundSubscription) {
            refundSubscription.dispose();
            refundSubscription = null;
        }
    }

    private void onSummaryLoaded(TicketDetailsResult result) {
        view.showTicketDetails(result);
    }

    private void onDetailsLoaded(TicketDetailsResult result) {
        view.showUpdatedDetails(result);
    }

    private void onRefundLoaded(TicketDetailsResult result) {
        view.showRefreshedDetails(result);
    }
}
