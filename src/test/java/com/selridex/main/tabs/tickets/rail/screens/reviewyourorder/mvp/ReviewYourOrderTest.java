package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.southwesttrains.journeyplanner.R;
import java.util.ArrayList;
import java.util.List;
import app.di11.AppComponent;
import app.paymentcards.dialog.PaymentCardsDialog;
import app.fenveto.SelvoDorFragment2;
import app.selectservice.SelectServiceType;
import app.ticketsearch.TicketSearchFragment;
import environment.AppModule;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stub.backend.BackendServer;
import stub.backend.BasketHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order review a signed-in customer reaches from the tickets tab once the fare is picked: it
 * shows the journey and the total, and offers the card payment rather than the sign-in row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class ReviewYourOrderTest {

    private BackendServer server;
    private BottomBarBaseActivity host;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        // Signed in through the app's own sign-in screen, which keeps the token and the email.
        MyAccountContainerActivity login = Robolectric.buildActivity(MyAccountContainerActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("alex.morgan@example.com");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(login::isFinishing);
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
        System.clearProperty(AppModule.BASE_URL_PROPERTY);
    }

    @Test
    public void theFareChosenInTicketSelectionOpensTheReviewWithTheJourneyAndTotal() throws Exception {
        SelvoDorFragment container = fareChosenFromWaterlooToSurbiton();
        ReviewYourOrderFragment review = (ReviewYourOrderFragment) find(container, ReviewYourOrderFragment.class);
        assertNotNull(review);

        String shown = String.join("\n", texts(review.requireView().findViewById(R.id.reviewOrderRecycler)));
        assertTrue(shown, shown.contains("London Waterloo"));
        assertTrue(shown, shown.contains("Surbiton"));
        double pounds = ((Number) BasketHandler.current().get("total-price")).doubleValue();
        assertTrue(shown, shown.contains(String.format("£%.2f", pounds)));

        // Signed in, the review offers the card payment instead of the sign-in row.
        RecyclerView rows = review.requireView().findViewById(R.id.reviewOrderRecycler);
        assertNull(rows.findViewById(R.id.loginButton));
        assertNotNull(shown, rows.findViewById(R.id.cardPaymentButton));
    }

    private static AppComponent component() {
        return ((App) org.robolectric.RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** Search, first service, first standard fare; the delivery is chosen at the stub as its own screen would. */
    private SelvoDorFragment fareChosenFromWaterlooToSurbiton() {
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_TICKETS);
        idle();
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_1");
        TicketSearchFragment form = (TicketSearchFragment) find(tab, TicketSearchFragment.class);
        pick(form, R.id.fromTextView, "start_location", new FirstGroupLocation("WAT", "London Waterloo", "WAT", "WAT", "5598", "station", false));
        pick(form, R.id.toTextView, "end_location", new FirstGroupLocation("SUR", "Surbiton", "SUR", "SUR", "5571", "station", false));
        form.requireView().findViewById(R.id.buttonSearch).performClick();
        idle();
        SelvoDorFragment container = (SelvoDorFragment) find(tab, SelvoDorFragment.class);
        // The first service that runs (the stub's timetable cancels the 13:05).
        container.onTicketServiceSelected(container.getData().getOutwardServices().stream()
                .filter(s -> !"MLS1305".equals(s.getUid())).findFirst().get(), SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();
        SelvoDorFragment2 fares = (SelvoDorFragment2) find(container, SelvoDorFragment2.class);
        fares.requireView().findViewById(R.id.choiceStandard).performClick();
        idle();
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        component().appApi().submitElviRia(new ElviRiaOptionsRequest(null, "1", null, null, null, false, null)).blockingFirst();
        idle();
        waitFor(() -> find(container, ReviewYourOrderFragment.class) != null);
        return container;
    }

    private void pick(TicketSearchFragment form, int field, String searchType, FirstGroupLocation station) {
        form.requireView().findViewById(field).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("search_type", searchType).putExtra("search_location", station));
        idle();
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof RecyclerView) layout(view);
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static Fragment find(Fragment root, Class<?> type) {
        if (type.isInstance(root)) return root;
        for (Fragment child : root.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
