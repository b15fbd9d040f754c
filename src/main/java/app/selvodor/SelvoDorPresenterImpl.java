/*
 * Runs journey searches, service-status checks, ticket-option loads, basket deletion, reservations
 * and login checks as RxJava streams, and routes each outcome to a view or a given callback. Each
 * request that starts a stream first disposes the single shared subscription and then replaces it.
 * So at most one of these streams is live at a time, and starting a new request silences the
 * previous one's handlers. Work is subscribed on the io scheduler and observed on the ui scheduler
 * from searchRepository, except in checkLoginStatus. Private handlers turn each result or
 * throwable into view calls, based on success flags, error lists and HTTP status codes.
 */
package app.selvodor;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.backend.ErrorData;
import com.selridex.app.model.selvodor.ServiceStatus;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GetCustomerResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.UserFriendlyException;
import com.google.gson.Gson;
import com.southwesttrains.journeyplanner.R;

import api.AppApi;

import app.di5.UnavailableDatesCallback;

import app.selectservice.SelectServiceType;

import app.tickets.TicketsApi;

import features.FeatureFlags;

import io.reactivex.disposables.Disposable;

import app.config2.ResourceProvider;

import okhttp3.ResponseBody;

import config.ConfigManager;

import retrofit2.HttpException;

import app.schedulers.SchedulerProvider;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class SelvoDorPresenterImpl implements SelvoDorPresenter {

    /**
     * TicketsApi source for journey searches, unavailable dates and service status.
     */
    private final TicketsApi journeyRepository;
    /**
     * Supplies the io() and ui() schedulers used by most requests.
     */
    private final SchedulerProvider searchRepository;
    /**
     * Its second flag decides whether a service status is fetched at all.
     */
    private final FeatureFlags connectivity;
    /**
     * AppApi source for ticket options, basket deletion, reservations and customer lookup.
     */
    private final AppApi ticketRepository;

    /**
     * The one request handle shared by every public call; it is replaced on each new request and
     * set to null only by cancel().
     */
    private Disposable subscription;
    /**
     * Receives results of every call except searchTickets and loadUnavailableDates, which report
     * to the callback they are given.
     */
    private final app.selvodor.view.SelvoDorView view;
    private final SecureStorageManager storage;
    private final ResourceProvider resources;
    private final ConfigManager config;


    public SelvoDorPresenterImpl(app.selvodor.view.SelvoDorView view, TicketsApi journeyRepository, AppApi ticketRepository, SchedulerProvider searchRepository, FeatureFlags connectivity, SecureStorageManager storage, ResourceProvider resources, ConfigManager config) {
        this.view = view;
        this.journeyRepository = journeyRepository;
        this.ticketRepository = ticketRepository;
        this.searchRepository = searchRepository;
        this.connectivity = connectivity;
        this.storage = storage;
        this.resources = resources;
        this.config = config;
    }

    /**
     * Results go to the SelvoDorCallback argument, which shadows the view field, so the
     * presenter's own view is not told about search outcomes.
     */
    @Override
    public void searchTickets(JourneyParams params, SelvoDorCallback view) {
        disposeSubscription(subscription);
        subscription = journeyRepository.fetchSelvoDor(params)
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(
                        result -> onSelvoDor(view, result),
                        error -> onJourneySearchError(view, error)
                );
    }

    @Override
    public void checkServiceStatus(TicketService service, SelectServiceType selectServiceType) {
        // When the second feature flag is off, no status request is made and the running
        // subscription is left undisposed; the service proceeds straight away.
        if (!connectivity.isSecondFlagEnabled()) {
            view.continueWithService(service, selectServiceType);
            return;
        }

        // Disposed before the id checks, so even a service rejected by them cancels whatever was
        // running; e.g. uid "0" disposes the old stream, then continues at once.
        disposeSubscription(subscription);
        String uid = service.getUid();
        String cmnKey = service.getEnquiryId();
        // The status can only be fetched for a service with a real uid and enquiry id
        if (uid == null || uid.isEmpty() || uid.equals("0") || cmnKey == null || cmnKey.isEmpty() || cmnKey.equals("0")) {
            view.continueWithService(service, selectServiceType);
            return;
        }
        // Thrown failures go to handleSearchError, while a response that arrives goes to
        // handleServiceStatus, which checks its success flag.
        subscription = journeyRepository.fetchServiceStatus(uid, cmnKey).subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(
                        serviceStatusResult -> onServiceStatus(service, selectServiceType, serviceStatusResult),
                        this::handleSearchError
                );
    }

    /**
     * The four ticket-option loads differ only in the two flags passed to getTicketOptions:
     * (false, true) here, (true, false) outbound, (true, true) all and (false, false) in
     * loadTickets; all share the same result and error handlers.
     */
    @Override
    public void loadAvailableTickets() {
        disposeSubscription(subscription);
        subscription = ExceptionsKt.failuresToException(ticketRepository.getTicketOptions(false, true))
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(view::onTicketOptionsLoaded, view::showError);
    }

    @Override
    public void loadOutboundTickets() {
        disposeSubscription(subscription);
        subscription = ExceptionsKt.failuresToException(ticketRepository.getTicketOptions(true, false))
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(view::onTicketOptionsLoaded, view::showError);
    }

    @Override
    public void loadAllTickets() {
        disposeSubscription(subscription);
        subscription = ExceptionsKt.failuresToException(ticketRepository.getTicketOptions(true, true))
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(view::onTicketOptionsLoaded, view::showError);
    }

    /**
     * Success and failure both reach the given callback, never the view field.
     */
    @Override
    public void loadUnavailableDates(UnavailableDatesCallback callback) {
        disposeSubscription(subscription);
        subscription = journeyRepository.fetchUnavailableDates()
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(
                        unavailableDatesData -> onUnavailableDates(callback, unavailableDatesData),
                        error -> onUnavailableDatesError(callback, error)
                );
    }

    @Override
    public void cancel() {
        disposeSubscription(subscription);
        // Nulling after dispose means a later disposeSubscription call finds nothing to dispose;
        // other requests overwrite the field without nulling it.
        subscription = null;
    }

    @Override
    public void deleteBasket(int ebsBasketId) {
        // Disposes the previous request even when the config then skips deletion, so a skipped
        // delete still cancels pending work.
        if (null != subscription) subscription.dispose();
        // When deletion is enabled, response bodies go to handleDeleteBasket and thrown errors,
        // such as HTTP failures, go to handleThrowableError.
        if (config.deleteBasketBeforePurchase()) {
            subscription = ticketRepository.deleteBasket(ebsBasketId)
                    .subscribeOn(searchRepository.io())
                    .observeOn(searchRepository.ui())
                    .subscribe(this::handleDeleteBasket, this::handleThrowableError);
        } else {
            // No request starts here, so subscription keeps the already disposed handle.
            view.onBasketDeletionSkipped();
        }
    }

    @Override
    public void loadTickets() {
        disposeSubscription(subscription);
        subscription = ExceptionsKt.failuresToException(ticketRepository.getTicketOptions(false, false))
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(view::onTicketOptionsLoaded, view::showError);
    }

    /**
     * A thrown error goes straight to showReservationError, while a result body that arrives is
     * sorted by onReservationResult.
     */
    @Override
    public void reserveTickets(TicketRequest request) {
        if (null != subscription) subscription.dispose();
        subscription = ticketRepository.createReservation(request)
                .subscribeOn(searchRepository.io())
                .observeOn(searchRepository.ui())
                .subscribe(this::onReservationResult, view::showReservationError);
    }

    @Override
    public void checkLoginStatus() {
        if (null != subscription) subscription.dispose();
        // Schedulers are chosen directly here rather than through searchRepository, so replacing
        // that provider does not change where this call runs or is observed.
        subscription = ticketRepository.getCustomer()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleCustomer, this::handleCustomerError);
    }

    private static void onJourneySearchError(SelvoDorCallback view, Throwable error) {
        // Any search failure reaches the callback as showError(null); the throwable's type and
        // message are dropped.
        view.showError(null);
    }

    private void onReservationResult(TicketAndReservationResult result) {
        // Success is checked first, so it wins over any error fields the result may also carry.
        if (result.isSuccessful()) {
            view.onReservationCreated(result);
        } else {
            // Errors are picked in precedence order: a non-null user-friendly error list first,
            // then the first error code, then a null reservation error. getErrorsCodes() is read
            // without a null check, so it must return a list whenever there are no user-friendly
            // errors.
            if (result.getUserFriendlyErrors() != null)
                view.showUserFriendlyError(new UserFriendlyException(result.getErrors()));
            else if (!result.getErrorsCodes().isEmpty()) {
                // Only the first code is shown; e.g. codes [A, B] report A.
                view.showErrorCode(result.getErrorsCodes().get(0));
            } else {
                view.showReservationError(null);
            }
        }
    }

    /**
     * Reads the error body as ErrorData JSON and returns the detail of its first error. It returns
     * null when the body is absent, cannot be parsed, or lists no errors. string() consumes the
     * body, so it can be read only once.
     */
    private String parseErrorMessage(ResponseBody responseBody) {
        try {
            Gson gson = new Gson();
            ErrorData errorData = gson.fromJson(responseBody.string(), ErrorData.class);
            return errorData != null && errorData.errors != null && errorData.errors.size() > 0 ? errorData.errors.get(0).getDetail() : null;
        } catch (Exception exception) {
            // Any failure, including an IOException while reading, yields null, leaving
            // resolveErrorMessage with no message.
            return null;
        }
    }

    private void onUnavailableDates(UnavailableDatesCallback callback, UnavailableDatesData unavailableDatesData) {
        handleUnavailableDates(unavailableDatesData, callback);
    }

    /**
     * Like onJourneySearchError, the throwable is discarded and onError always gets null.
     */
    private static void onUnavailableDatesError(UnavailableDatesCallback callback, Throwable error) {
        callback.onError(null);
    }

    /**
     * Null-tolerant dispose used by the search, status, unavailable-date, ticket-option and cancel
     * paths; it never clears the field, which the caller overwrites.
     */
    private void disposeSubscription(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Only a logged-out state changes storage, by removing the saved login email; true leaves
     * storage untouched.
     */
    private void updateLoginState(boolean isUserLoggedOn) {
        if (!isUserLoggedOn) {
            storage.removeLoginEmail();
        }
    }

    private boolean isBadRequest(Throwable e) {
        // True only for a Retrofit HttpException with status 400; other codes, non-HTTP errors and
        // null give false.
        return e instanceof HttpException && ((HttpException) e).code() == 400;
    }

    private void onServiceStatus(TicketService service, SelectServiceType selectServiceType, ServiceStatusResult serviceStatusResult) {
        handleServiceStatus(serviceStatusResult, service, selectServiceType);
    }

    private void onSelvoDor(SelvoDorCallback view, SelvoDorResult result) {
        handleSelvoDor(result, view);
    }

    /**
     * Handles deletion failures reported inside a response body. Status 400 shows the bad-request
     * message. Any other status, e.g. 500, reports a new Throwable with no message, since no
     * exception exists on this path.
     */
    private void handleHttpError(int statusCode) {
        switch (statusCode) {
            case 400:
                view.showBasketBadRequest();
                break;
            default:
                view.showDeleteBasketError(new Throwable());
                break;
        }
    }

    /**
     * Handles deletion errors thrown by the stream. An HttpException with code 400 matches
     * handleHttpError's bad-request case. Other HTTP codes and non-HTTP throwables pass the
     * original exception on.
     */
    private void handleThrowableError(Throwable e) {
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 400:
                    view.showBasketBadRequest();
                    break;
                default:
                    view.showDeleteBasketError(e);
                    break;
            }
        } else {
            view.showDeleteBasketError(e);
        }
    }

    /**
     * A non-null user-friendly error list takes precedence over isSuccessful, so such a response
     * is routed by status code even when it is flagged successful; e.g. status 400 with such
     * errors shows the bad-request message.
     */
    private void handleDeleteBasket(DeleteBasketResponse response) {
        if (response.getUserFriendlyErrors() != null) {
            handleHttpError(response.getStatusCode());
            return;
        }
        if (response.isSuccessful()) {
            view.onBasketDeleted(response.getData());
        } else {
            handleHttpError(response.getStatusCode());
        }
    }

    private void handleCustomer(GetCustomerResponse response) {
        // Missing data counts as logged out; e.g. a response with null data clears the stored
        // email and reports false.
        boolean userLoggedOn = (response.getData() != null) && response.getData().isUserLoggedOn();
        updateLoginState(userLoggedOn);
        view.onLoginStatusChecked(userLoggedOn);
    }

    private void handleCustomerError(Throwable e) {
        // A 400 reply is treated as a logged-out answer rather than a failure; any other error
        // leaves storage as it is and shows the login-status error.
        if (isBadRequest(e)) {
            updateLoginState(false);
            view.onLoginStatusChecked(false);
        } else {
            view.showLoginStatusError(e);
        }
    }

    private String resolveErrorMessage(Throwable e) {
        // The SocketTimeoutException test must come before the IOException test, because a socket
        // timeout is itself an IOException; swapping them would label timeouts "Network Error".
        // Any other throwable type gives null.
        return e instanceof HttpException ?
                parseErrorMessage(((HttpException) e).response().errorBody())
                :
                e instanceof SocketTimeoutException ?
                        "Timeout"
                        :
                        e instanceof IOException ?
                                "Network Error"
                                :
                                null;
    }

    /**
     * A result counts as a success only if its flag is set and its data is present; a successful
     * flag with null data falls into the error branch. That branch shows the first error's
     * description, or the generic server error string when the list is empty, so getErrors() must
     * not return null.
     */
    private void handleServiceStatus(ServiceStatusResult serviceStatusResult, TicketService service, SelectServiceType selectServiceType) {
        ServiceStatus result = serviceStatusResult.getData();
        if (serviceStatusResult.isSuccessful() && result != null) {
            // A cancelled service stops the flow and shows its notices against the service id;
            // otherwise the chosen service type is continued with.
            if (result.isCancelled()) {
                view.showServiceCancelled(service.getId(), result.getNotices());
            } else {
                view.continueWithService(service, selectServiceType);
            }
        } else {
            if (serviceStatusResult.getErrors().isEmpty()) {
                view.showErrorMessage(resources.getString(R.string.server_error_generic));
            } else {
                view.showErrorMessage(serviceStatusResult.getErrors().get(0).getErrorDesc());
            }
        }
    }

    private void handleSelvoDor(SelvoDorResult result, SelvoDorCallback selvoDorView) {
        if (result.isSuccessful()) {
            selvoDorView.showSelvoDor(result);
        } else {
            // An unsuccessful SelvoDorResult is passed on whole as the refresh-error response,
            // which requires it to be a BaseRefreshResponse.
            selvoDorView.showRefreshError(result);
        }
    }

    /**
     * Reports failures of the service-status stream; the message given to showErrorMessage comes
     * from resolveErrorMessage and is null for throwable types it does not recognise.
     */
    private void handleSearchError(Throwable e) {
        if (e instanceof UserFriendlyException) {
            view.showError(e);
        }
        view.showErrorMessage(resolveErrorMessage(e));
    }

    /**
     * Only a successful result reaches the callback; an unsuccessful one calls neither onSuccess
     * nor onError.
     */
    private void handleUnavailableDates(UnavailableDatesData data, UnavailableDatesCallback callback) {
        if (data.isSuccessful()) {
            callback.onSuccess(data);
        }
    }

}
