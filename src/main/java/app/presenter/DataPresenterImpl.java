/*
 * Fetches the ticket summary from AppApi off the main thread and passes either the mapped result
 * or the error to the Navigator. loadData and cancel share the single Disposable field, so only
 * the latest request stays subscribed.
 */
package app.presenter;

import api.AppApi;

import com.selridex.net.models.ExceptionsKt;

import io.reactivex.disposables.Disposable;

import regionsnavigation.Navigator;

import scheduling.Scheduler;

public class DataPresenterImpl implements DataPresenter {

    private final AppApi dataSource;
    private final Scheduler scheduler;
    private final Navigator navigator;
    private Disposable disposable;


    public DataPresenterImpl(Navigator navigator, AppApi dataSource, Scheduler scheduler) {
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    @Override
    public void loadData() {
        // Disposes the previous request before starting a new one, so repeated calls never deliver
        // two results. The network call is subscribed on the io scheduler, and the injected
        // scheduler object is applied as a map step on the main thread before the navigator
        // callbacks.
        disposeQuietly(disposable);
        // Request failures become exceptions here, so they arrive at showError and not at
        // onRegionsLoaded.
        disposable = ExceptionsKt.failuresToException(dataSource.getTicketSummary())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(scheduler)
                .subscribe(navigator::onRegionsLoaded, navigator::showError);
    }

    @Override
    public void cancel() {
        disposeQuietly(disposable);
    }

    /**
     * The disposable is null only before the first loadData. RxJava's dispose is idempotent, so
     * cancelling a request that has already finished or been cancelled does nothing.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
