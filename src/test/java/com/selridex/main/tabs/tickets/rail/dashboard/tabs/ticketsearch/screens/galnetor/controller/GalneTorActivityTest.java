/*
 * Searches the stub backend for a single from London Waterloo to Surbiton on the next day and
 * takes the first outward service. The search goes through a network stack built by hand from the
 * module's providers. That service goes to the screen's own start helper; the intent it records on
 * the calling activity's shadow is used to build the screen. The test then checks the list's two
 * rows and that the toolbar's navigation icon finishes the screen.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.DeviceApp;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.southwesttrains.journeyplanner.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;

import api.AppApi;
import api.NetworkManager;
import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.di11.NetworkModule;
import app.helpers.TimeFormatter;
import app.util2.DateUtils;
import environment.AppModule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testing.StubBackend;

/**
 * The journey summary of a service the stub's ticket search found: its total time and changes in
 * the header, then its leg from the departure station; the close icon ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class GalneTorActivityTest {

    /**
     * As a JUnit rule it is set up before the test method runs and torn down after it.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Test
    public void aServiceShowsItsTimeChangesAndLegs() {
        LocalDate day = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1);
        // Moves a day from 24 to 26 December three days on, so the search never lands there: 24
        // becomes 27 and 26 becomes 29.
        if (day.getMonthValue() == 12 && day.getDayOfMonth() >= 24 && day.getDayOfMonth() <= 26) day = day.plusDays(3);
        JourneyParams params = new JourneyParams("single", "5598", "London Waterloo", "5571", "Surbiton",
                day + "T09:00:00Z", "leaving", null, null, 1, 0, null, null, null, null, Collections.emptyList());
        NetworkModule module = new NetworkModule();
        // The OkHttp client is built with its interceptors first, then passed with the base URL to
        // the Retrofit builder; the manager wraps the resulting API.
        AppApi api = new NetworkManager(module.provideRetrofitApi(module.provideRetrofitBuilder(
                module.provideOkHttpClientBuilder(new ContentTypeInterceptor(), module.provideLoggingInterceptor(),
                        module.provideHeaderInterceptor(), new AppVersionInterceptor(module.provideAppVersion())).build(),
                AppModule.getBaseUrl())));
        // blockingGet waits for the search to finish; get(0) throws if the stub returns no outward
        // service.
        TicketService service = api.searchTickets(params).blockingGet()
                .getData().getOutwardServices().get(0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        GalneTorActivity.start(caller, service);
        // start only records the intent on the caller's shadow, so the screen has to be built from
        // that intent by hand.
        Intent started = shadowOf(caller).getNextStartedActivity();
        GalneTorActivity screen = Robolectric.buildActivity(GalneTorActivity.class, started).setup().get();
        // Runs the work posted to the main looper, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = screen.findViewById(R.id.galneTorRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The expected header is derived from the service itself: seconds from departure to
        // arrival, formatted, then ", " and the direct label. A direct service gives a two-row
        // list, the header plus one leg.
        String time = TimeFormatter.formatDurationText(DateUtils.secondsBetween(service.getDepartureTime(), service.getArrivalTime()));
        assertEquals(time + ", " + screen.getString(R.string.journey_summary_card_direct),
                ((TextView) rows.getChildAt(0).findViewById(R.id.galneTorTitle)).getText().toString());
        assertEquals("London Waterloo", ((TextView) rows.getChildAt(1).findViewById(R.id.departureStation)).getText().toString());

        com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivityTest.navigationIcon(screen.findViewById(R.id.galneTorToolbar)).performClick();
        assertTrue(screen.isFinishing());
    }
}
