package app.presenter;

import api.AppApi;

import com.selridex.net.models.ExceptionsKt;

import i10.b_2;

import navigation.Navigator;

import scheduling.Scheduler;

public class DataPresenterImpl implements DataPresenter {

    private final AppApi dataSource;
    private final Scheduler scheduler;
    private final Navigator navigator;
    private b_2 disposable;


    public DataPresenterImpl(Navigator navigator, AppApi dataSource, Scheduler scheduler) {
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    @Override
    public void loadData() {
        // Drops any earlier request first, so a repeat call leaves only one subscription
        // delivering results.
        disposeQuietly(disposable);
        // Request failures become exceptions here, so they arrive at onDataLoadFailed and not at
        // onDataLoaded.
        disposable = ExceptionsKt.failuresToException(dataSource.getTicketSummary())
                .L(d20.a_2.b())
                .A(h10.a_2.a())
                .z(scheduler)
                .I(navigator::onDataLoaded, navigator::onDataLoadFailed);
    }

    /**
     * Accepts null, which is the state before the first load.
     */
    private void disposeQuietly(b_2 disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
