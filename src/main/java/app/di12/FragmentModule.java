/*
 * Wraps one WalletFragment and exposes it, its context, its parent fragments and a set of
 * interface bindings to the factories in this package, which call these methods and null-check the
 * results. Most provide methods return their argument unchanged, only narrowing an implementation
 * to its interface; provideNetwork alone builds a new object.
 */
package app.di12;

import android.content.Context;
import app.addon.filter.DateRangeFormatter;
import app.addon.filter.RefreshTimeFormatter;
import app.analytics.rail.RailTicketTracker;
import app.analytics.rail.RailTicketTrackerImpl;
import app.config2.FlavourProvider;
import app.ticket.analytics.LoadTicketReporter;
import app.ticket.analytics.PageCallback;
import app.tickets.list.TicketsView;
import app.tickets.list.TicketsViewImpl;
import app.tickets.tracking.TicketsTracker;
import app.tickets.tracking.TicketsTrackerImpl;
import app.ui.FragmentStackFragment;
import app.wallet3.TicketWalletRepository;
import app.wallet3.TicketWalletRepositoryImpl;
import app.wallet4.WalletFragment;
import app.wallet4.WalletTicketListener;
import app.wallet4.WalletView;
import app.wallet6.WalletContract;
import app.wallet6.WalletPresenter;
import search.tabs.SearchTabFragment;

public class FragmentModule {

    /**
     * The same fragment instance is returned as both WalletView and WalletTicketListener, so
     * WalletFragment must implement both.
     */
    private WalletFragment fragment;

    public FragmentModule(WalletFragment fragment) {
        this.fragment = fragment;
    }

    Context getContext() {
        return fragment.getContext();
    }

    WalletView getHost() {
        return fragment;
    }

    /**
     * Requires the fragment's parent's parent to be a FragmentStackFragment: a missing parent
     * throws NullPointerException and another type throws ClassCastException.
     */
    FragmentStackFragment getRootHost() {
        return (FragmentStackFragment) fragment.getParentFragment().getParentFragment();
    }

    /**
     * Requires the direct parent to be a SearchTabFragment; a null parent is returned as null,
     * which ParentHostFactory then rejects.
     */
    SearchTabFragment getParentHost() {
        return (SearchTabFragment) fragment.getParentFragment();
    }

    RailTicketTracker provideNavigator(RailTicketTrackerImpl presentationModel) {
        return presentationModel;
    }

    TicketsTracker providePresenter(TicketsTrackerImpl presentationModel) {
        return presentationModel;
    }

    WalletTicketListener getRouter() {
        return fragment;
    }


    PageCallback provideAnalytics(LoadTicketReporter presentationModel) {
        return presentationModel;
    }

    TicketWalletRepository provideRepository(TicketWalletRepositoryImpl presentationModel) {
        return presentationModel;
    }

    protected WalletContract provideDialogs(WalletPresenter presentationModel) {
        return presentationModel;
    }

    TicketsView provideSettings(TicketsViewImpl presentationModel) {
        return presentationModel;
    }

    /**
     * Builds a new RefreshTimeFormatter on every call, so each call gets a separate instance.
     */
    DateRangeFormatter provideNetwork(Context context, FlavourProvider presentationModel) {
        return new RefreshTimeFormatter(context, presentationModel);
    }
}
