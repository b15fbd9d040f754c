/*
 * Hosts the ticket wallet tab. It decides when to load, shows the wallet cached in secure storage
 * while walletLoader fetches a fresh one, and hands tickets and sign-in state to walletPresenter.
 * walletLoader answers through the WalletView callbacks, which stop the spinner, apply the data
 * and open any ticket id waiting in PendingTicketStore. Ticket taps pass through a PublishSubject
 * throttled to one per second while resumed, then open the details screen. Results from the
 * sign-in and buy screens arrive in onActivityResult.
 */
package app.wallet4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.selridex.app.App;
import com.selridex.app.model.Addon;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicketKt;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletDataKt;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;
import com.selridex.net.models.UnsupportedLocationError;
import com.southwesttrains.journeyplanner.R;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.addon.filter.DateRangeFormatter;
import app.analytics.rail.RailTicketTracker;
import app.analytics5.AnalyticsReadyListener;
import app.config2.FlavourProvider;
import app.di12.FragmentModule;
import app.dialog.ErrorDialogs;
import app.wallet6.WalletContract;
import app.session.CustomerSession;
import app.tickets.list.TicketsView;
import app.tickets.list.WalletTicketLookupKt;
import app.tickets.tracking.TicketsTracker;
import app.ui.FragmentStackFragment;
import app.ui.HostedFragment;
import app.wallet.pager.TitleProvider;

import config.ConfigManager;

import search.tabs.SearchTabFragment;

public class WalletFragment extends HostedFragment implements WalletView, TitleProvider {
    /**
     * onActivityResult matches on these request codes to tell the flows apart.
     */
    private static final int SIGN_IN_REQUEST_CODE = 50;
    private static final int BUS_TICKET_REQUEST_CODE = 150;
    private static final int BUY_REQUEST_CODE = 400;
    /**
     * Every ticket kind funnels into this subject. A PublishSubject keeps no items, so taps made
     * while no subscription exists (between onPause and onResume) are dropped.
     */
    private final io.reactivex.subjects.PublishSubject<BaseTicket> ticketSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Holds the last non-empty wallet applied; null or empty data never overwrites it.
     */
    private WalletData wallet;
    TicketsView walletPresenter;
    CustomerSession session;
    WalletContract walletLoader;
    RailTicketTracker analytics;
    TicketsTracker walletNavigator;
    PreferencesManager preferences;
    DateRangeFormatter walletMapper;
    SecureStorageManager secureStorage;
    FragmentStackFragment screenRouter;
    SearchTabFragment tabController;
    ConfigManager featureFlags;
    FlavourProvider ticketMapper;
    /**
     * Set when a refresh is requested before RESUMED or when ticket details open; consumed by
     * loadIfNeeded.
     */
    private boolean pendingRefresh = false;
    private Disposable disposable;
    /**
     * checkLoginAndLoad starts a login refresh only when this is false while the session reports a
     * signed-in user.
     */
    private boolean userLoggedIn = false;

    /**
     * True from onLoginSuccess until the next loadWallet; it lets a deferred refresh reuse the
     * wallet already in memory.
     */
    private boolean fromLoginFlow = false;
    /**
     * Starts true, so refreshHost tracks nothing until onHiddenChanged(false) has been received.
     */
    private boolean hidden = true;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    protected void setupFragmentViews() {
        // Fields that later callbacks use stay null until this injection runs.
        App.getInstance().getAppComponent().plus(new FragmentModule(this)).inject(this);
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return null;
    }

    @Override
    protected void refreshHost() {
        // Skipped while the trackers are still null, that is, before injection.
        if (analytics != null && walletNavigator != null) {
            if (!hidden) {
                if (walletPresenter.isTicketsShowing()) {
                    analytics.trackEmptyWalletScreen();
                    walletNavigator.trackWithTickets(getContext());
                } else {
                    analytics.trackDashboardListScreen();
                    walletNavigator.trackNoTickets(getContext());
                }
            }
        }
    }

    @Override
    public void onBusTicketClicked(Addon addon) {
        GalreVanActivity.start(this, BUS_TICKET_REQUEST_CODE, addon);
        analytics.trackElviRia("BusTicket");
    }

    @Override
    public void onStop() {
        super.onStop();
        walletLoader.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful buy result either refreshes the search tab or, when it carries a ticket id,
        // stores the id and reloads the wallet so onWalletSynced or onLoginSuccess can open it. A
        // successful sign-in starts a login refresh, and any other sign-in result shows the
        // sign-in button again. Other request codes reach only super.
        if (requestCode == BUY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("switch_to_buy_tab", false)) {
                    tabController.refreshContent();
                } else if (data.getStringExtra("refresh_wallet_and_open_ticket_detail")
                        != null) {
                    String ticketId = data.getStringExtra(
                            "refresh_wallet_and_open_ticket_detail");
                    // The id stays stored until openPendingTicket clears it, so onResume also sees
                    // it and calls refreshWallet.
                    PendingTicketStore.setPendingTicketId(ticketId);
                    refreshWallet();
                }
            }
        } else if (requestCode == SIGN_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            userLoggedIn = true;
            startLoginRefresh();
        } else if (requestCode == SIGN_IN_REQUEST_CODE) {
            userLoggedIn = false;
            walletPresenter.setSignInButtonVisible(true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        walletPresenter.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The next onResume creates a fresh throttled subscription, so this one is disposed to
        // avoid two.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending ticket id forces a full reload so that the ticket can be opened; otherwise the
        // login check decides. The click subscription is created last.
        walletPresenter.refreshTickets();

        if (PendingTicketStore.getPendingTicketId() != null) {
            refreshWallet();
        } else {
            checkLoginAndLoad();
        }
        disposable = ticketSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openTicketDetails);
    }

    private void checkLoginAndLoad() {
        // Only a false-to-true change in sign-in starts a login refresh. For example, on resuming
        // after signing in elsewhere, userLoggedIn is false and the session is true, so a login
        // refresh runs. Otherwise loadIfNeeded(false) loads only if a refresh was deferred.
        if (!userLoggedIn && session.isUserLoggedIn()) {
            userLoggedIn = true;
            startLoginRefresh();
        } else {
            loadIfNeeded(false);
        }
    }

    private void startLoginRefresh() {
        walletPresenter.setSignInButtonVisible(false);
        walletPresenter.setSignInRefreshVisible(false);
        refreshWallet();
    }

    /**
     * The id is cleared after one dispatch, so later syncs do not open the same ticket again.
     */
    private void openPendingTicket() {
        String ticketId = PendingTicketStore.getPendingTicketId();

        if (ticketId != null) {
            WalletTicketLookupKt.dispatchTicketAction(this, wallet, ticketId, ticketMapper.isFlavourEnabled());
            PendingTicketStore.setPendingTicketId(null);
        }
    }

    public void onTabReselected() {
        requestRefresh();
        if (analytics != null) {
            analytics.trackMyTicketsSelected();
        }
    }

    @Override
    public CharSequence getTitle() {
        return App.getInstance().getString(R.string.title_mtickets);
    }

    public void requestRefresh() {
        // When resumed, this loads at once. Otherwise it sets pendingRefresh, which a later
        // onResume consumes if its path reaches loadIfNeeded.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            loadIfNeeded(true);
        } else {
            pendingRefresh = true;
        }
    }

    public void loadWallet() {
        // A signed-in user sees the stored wallet immediately while walletLoader fetches a fresh
        // one with the spinner on. A signed-out user gets the empty state, the sign-in button and
        // disabled refresh. fromLoginFlow is reset here, so only a later onLoginSuccess sets it
        // again.
        userLoggedIn = session.isUserLoggedIn();
        if (userLoggedIn) {
            applyWallet(loadWalletFromStorage());
            walletPresenter.setRefreshing(true);
            fromLoginFlow = false;
            walletLoader.getWallet();
            walletPresenter.setSignInButtonVisible(false);
        } else {
            walletPresenter.showEmptyState();
            walletPresenter.setSignInButtonVisible(true);
            walletPresenter.setRefreshEnabled(false);
        }
    }

    @Override
    public void refreshWallet() {
        loadWallet();
    }

    @Override
    public void onWalletLoaded(WalletData walletData) {
        // Resets userLoggedIn, so the next checkLoginAndLoad with a signed-in session runs
        // startLoginRefresh again.
        userLoggedIn = false;
        walletPresenter.setRefreshing(false);
        applyWallet(walletData);
        walletPresenter.setSignInButtonVisible(false);
        walletPresenter.setSignInRefreshVisible(true);
        walletPresenter.setRefreshEnabled(false);
    }

    @Override
    public void onWalletLoadFailed(WalletData wallet, Throwable error) {
        walletPresenter.setRefreshing(false);
        walletPresenter.setRefreshEnabled(true);
        // Applies the wallet that comes with the error; null or empty gives the empty state. An
        // UnsupportedLocationError shows the terms dialog instead of the server error.
        applyWallet(wallet);
        walletPresenter.setSignInButtonVisible(false);
        walletPresenter.setSignInRefreshVisible(false);
        if (error instanceof UnsupportedLocationError) {
            ErrorDialogs.showTermsDialog(getActivity());
        } else {
            walletPresenter.showServerError();
        }
    }

    @Override
    public void onWalletSynced() {
        walletPresenter.setSignInButtonVisible(false);
        walletPresenter.setSignInRefreshVisible(false);
        // The wallet is read back from secure storage rather than received as an argument. A null
        // read keeps the current display, and any pending ticket is opened afterwards.
        WalletData wallet = loadWalletFromStorage();
        if (wallet != null) {
            applyWallet(wallet);
        }
        openPendingTicket();
    }

    @Override
    public void onLoginSuccess() {
        // Makes a deferred refresh in loadIfNeeded redisplay this wallet instead of loading again.
        fromLoginFlow = true;
        walletPresenter.setRefreshing(false);
        walletPresenter.setRefreshEnabled(true);
        walletPresenter.setSignInButtonVisible(false);
        walletPresenter.setSignInRefreshVisible(false);
        WalletData wallet = loadWalletFromStorage();
        if (wallet != null) {
            applyWallet(wallet);
        }
        openPendingTicket();
    }

    private WalletData loadWalletFromStorage() {
        // Missing JSON yields null, which isWalletEmpty treats as empty.
        String json = secureStorage.getWallet();
        return json != null ? WalletDataKt.toWalletData(json) : null;
    }

    private boolean isWalletEmpty(WalletData wallet) {
        return wallet == null || wallet.isEmpty();
    }

    private void applyWallet(WalletData wallet) {
        // The empty state does not clear the wallet field, so openTicketDetails and
        // openPendingTicket keep using the last non-empty wallet.
        if (isWalletEmpty(wallet)) {
            walletPresenter.showEmptyState();
        } else {
            this.wallet = wallet;
            showWalletTickets();
        }
    }

    private void showWalletTickets() {
        Attributes attributes = wallet.getAttributes();
        // Each ticket category goes to the presenter separately, together with the storage's last
        // update time.
        walletPresenter.showTickets(attributes.getTickets(),
                attributes.getAddons(), attributes.getTodTickets(), attributes.getGooglePayTicketsList(),
                attributes.getActionListTicketsList(), attributes.getDirectFulfillmentTickets(),
                secureStorage.getWalletUpdateTime());
    }

    private void loadIfNeeded(boolean force) {
        // Unforced calls return unless a refresh was deferred. For example, with force false,
        // pendingRefresh true, a non-empty wallet and fromLoginFlow true, the tickets are only
        // redisplayed; with fromLoginFlow false, loadWallet runs.
        if (!force && !pendingRefresh) {
            return;
        }
        // A deferred refresh reuses the wallet from the login flow rather than loading again; a
        // forced one (the tab selected again) always loads.
        if (!force && !isWalletEmpty(wallet) && fromLoginFlow) {
            showWalletTickets();
        } else {
            loadWallet();
        }
        // Cleared on both paths, so one deferred request yields one load.
        pendingRefresh = false;
    }

    @Override
    public void onNewTicketClicked() {
        walletPresenter.setSignInButtonVisible(false);
        // The sign-in screen's result comes back to onActivityResult under SIGN_IN_REQUEST_CODE.
        openMyAccountForResult(SIGN_IN_REQUEST_CODE);

        if (walletPresenter.isTicketsShowing()) {
            analytics.trackSignInWithTickets();
            walletNavigator.trackWithTickets(getContext());
        } else {
            analytics.trackSignInEmptyWallet();
            walletNavigator.trackNoTickets(getContext());
        }
    }

    @Override
    public void onTicketClicked(Ticket ticket) {
        // Taps go through the throttled subject rather than opening directly, so taps within one
        // second open one details screen.
        ticketSubject.onNext(ticket);
        analytics.trackElviRia("Ticket");
    }

    @Override
    public void onTodTicketClicked(TodTicket todTicket) {
        ticketSubject.onNext(todTicket);
        analytics.trackElviRia("TodTicket");
    }

    @Override
    public void onBraroFenClicked(BraroFen braroFen) {
        ticketSubject.onNext(braroFen);
        analytics.trackElviRia("BraroFen");
    }

    @Override
    public void onActionListTicketClicked(ActionListTicket actionListTicket) {
        ticketSubject.onNext(actionListTicket);
        analytics.trackElviRia("ActionListTicket");
    }

    @Override
    public void onDirectFulfillmentClicked(DirectFulfillmentTicket directFulfillmentTicket) {
        ticketSubject.onNext(directFulfillmentTicket);
        analytics.trackElviRia("DirectFulfillmentTicket");
    }

    public void openTicketDetails(BaseTicket ticket) {
        // Makes the next resume refresh through loadIfNeeded. Nothing opens when no wallet has
        // been applied yet or when the ticket maps to null.
        pendingRefresh = true;
        if (wallet != null) {
            UnifiedTicket unifiedTicket = UnifiedTicketKt.mapBaseTicket(ticket, wallet, ticketMapper);
            if (unifiedTicket != null) {
                TicketDetailsActivity.openTicketDetails(this, unifiedTicket);
            }
        }
    }

}
