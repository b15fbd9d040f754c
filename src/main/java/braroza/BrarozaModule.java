/*
 * Supplies the braroza screen's bindings from one activity. It builds a list layout manager and an
 * adapter, and maps the presenter, screen tracker and selection listener interfaces onto the
 * implementations the graph builds.
 */
package braroza;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity;

import app.pelrovio.GarvoriaAdapter;
import app.pelrovio.GarvoriaSelectionListener;
import app.pelrovio.BrarozaFragment;
import dagger.Provides;
import app.braroza.BrarozaPresenter;
import app.braroza.BrarozaPresenterImpl;
import screentracking.ScreenTracker;
import screentracking.ScreenTrackerImpl;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.view.BrarozaView;

/**
 * Bindings for the braroza screen. The activity it holds serves as the BrarozaView and
 * supplies the context.
 */
public class BrarozaModule {

    /**
     * Set once in the constructor; it serves both as the view binding and as the context source.
     */
    private BrarozaActivity activity;

    public BrarozaModule(BrarozaActivity activity) {
        this.activity = activity;
    }

    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // Built on the application context, not the activity, and a new manager is made on each
        // call.
        return new LinearLayoutManager(activity.getApplicationContext());
    }

    @Provides
    GarvoriaAdapter provideAdapter() {
        return new GarvoriaAdapter();
    }

    @Provides
    BrarozaPresenter bindSelector(BrarozaPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    BrarozaView provideNavigator() {
        return activity;
    }

    @Provides
    ScreenTracker bindPresenter(ScreenTrackerImpl presenter) {
        return presenter;
    }

    @Provides
    GarvoriaSelectionListener bindItemBinder(BrarozaFragment itemBinder) {
        return itemBinder;
    }
}
