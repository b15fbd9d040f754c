/*
 * Polls an AppApi on a 60-second timer and delivers each BusServiceResult or error to a
 * DalreNiaView on the Android main thread. Ticket polling and order polling are two independent Rx
 * subscriptions in separate fields; starting either first disposes its previous run, so at most
 * one of each is live, and cancel stops both. Both streams report to the same view callbacks.
 */
package tickets.polling;

import api.AppApi;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import app.dalrenia.DalreNiaView;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import app.retry.RetryWithDelay;

public class TicketPollingPresenter implements TicketPollingView {

    /**
     * Null when idle; each start method replaces only its own field and cancel clears both.
     */
    private Disposable ticketPollingSubscription;
    private Disposable orderPollingSubscription;

    private DalreNiaView service;
    private AppApi repository;


    public TicketPollingPresenter(DalreNiaView service, AppApi repository) {
        this.service = service;
        this.repository = repository;
    }

    @Override
    public void startPollingTickets(String orderId, String journeyId, String customerNumber, String agentId) {

        // Disposing before reassigning stops the earlier timer, so a second call with new ids
        // replaces the old poll instead of running beside it.
        if (ticketPollingSubscription != null) {
            ticketPollingSubscription.dispose();
        }

        // interval(0, 60, SECONDS) fires at once and then every minute; flatMap sends one request
        // per tick and merges responses even if a slow one overlaps the next. An error is shown
        // via doOnError and then handed to retryWhen with RetryWithDelay(60); showError in
        // subscribe fires again only if that retry stream ends in error.
        ticketPollingSubscription = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap(l -> pollTicketsRequest(orderId, journeyId, customerNumber, agentId, l))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(service::showError)
                .retryWhen(new RetryWithDelay(60))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(service::showServiceResult, service::showError);
    }

    @Override
    public void startPollingOrder(String customerId, String orderId, String agentId) {

        if (orderPollingSubscription != null) {
            orderPollingSubscription.dispose();
        }

        orderPollingSubscription = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap(l -> pollOrderRequest(customerId, orderId, agentId, l))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(service::showError)
                .retryWhen(new RetryWithDelay(60))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(service::showServiceResult, service::showError);
    }

    @Override
    public void cancel() {

        if (ticketPollingSubscription != null) {
            ticketPollingSubscription.dispose();
            ticketPollingSubscription = null;
        }

        if (orderPollingSubscription != null) {
            orderPollingSubscription.dispose();
            orderPollingSubscription = null;
        }
    }

    private ObservableSource<BusServiceResult> pollTicketsRequest(String orderId, String journeyId, String customerNumber, String agentId, Long intervalPosition) {
        // Joins the last three ids with slashes: journeyId "J1", customerNumber "C2" and agentId
        // "A3" give "J1/C2/A3", and a null id appears as the text null.
        return repository.getBusServiceDetails(orderId, journeyId + "/" + customerNumber + "/" + agentId, null);
    }

    private ObservableSource<BusServiceResult> pollOrderRequest(String customerId, String orderId, String agentId, Long intervalPosition) {
        return repository.getBusService(customerId, orderId, agentId, null);
    }
}
