package app.compare

import android.os.Looper
import api.AppApi
import api.NetworkManager
import app.analytics6.AnalyticsTracker
import app.config2.ResourceProviderImpl
import app.remoteconfig.DefaultsRemoteConfigProvider
import app.schedulers.SchedulerProviderImpl
import app.seating.Coach
import app.seating.CoachDataRequest
import app.seating.Seat
import app.seatmap.SeatMapJsBridge
import app.seatmap.SeatMapSvgEditor
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionData
import coachpicker.CoachState
import com.selridex.app.DeviceApp
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.selvodor.TicketSelected
import com.selridex.app.provider.model.FareClassType
import com.selridex.feature.calrenia.view.SeatDetailsView
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import environment.AppModule
import galrarex.SeatSelectionViewModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import app.auth.AppVersionInterceptor
import app.auth.ContentTypeInterceptor
import app.di11.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import seats.ui.SeatItem
import testing.StubBackend
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId

/**
 * The seat picker over the stub's seat maps: the basket's train has its coaches from the backend,
 * picking a coach shows its seat map page, and a seat already taken, tapped on the page (through the
 * page's bridge) and saved, gets the reservation error's message. (A free seat picked from the order
 * review is ReviewYourOrderTest.)
 * The screen's side (CalreNiaFragment with its seat details view) is played by the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class SeatPickerTest {

    @get:Rule val backend = StubBackend()
    private lateinit var api: AppApi
    private lateinit var presenter: CalreNiaPresenter
    private val calls = mutableListOf<Pair<String, Array<Any?>>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val module = NetworkModule()
        api = NetworkManager(module.provideRetrofitApi(module.provideRetrofitBuilder(
            module.provideOkHttpClientBuilder(ContentTypeInterceptor(), module.provideLoggingInterceptor(),
                module.provideHeaderInterceptor(), AppVersionInterceptor(module.provideAppVersion())).build(),
            AppModule.getBaseUrl())))
        // A basket with a standard-class single on tomorrow's train
        val service = searchWaterlooToSurbiton()
        api.createReservation(TicketRequest(TicketSelected(service.id!!, service.singleFares!!.standardClass[0].id!!), null)).blockingGet()

        val app = RuntimeEnvironment.getApplication()
        presenter = CalreNiaPresenterFactory.newInstance(
            { SchedulerProviderImpl() }, { ResourceProviderImpl(app) }, { DefaultsRemoteConfigProvider(app) }, { api },
            { SeatMapSvgEditor(app) }, { welvidex.ui2.CalreNiaAnalytics(AnalyticsTracker(app)) })
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun aSeatAlreadyTakenGetsTheReservationErrorMessage() {
        val seats = openSeatMapOfCoach("D")
        val taken = seatOnMap("D", "#seattaken")

        tapOnPage(taken.groupValues[1], taken.groupValues[2], taken.groupValues[3])
        presenter.showBookingSummary("outward", 0, seats.getSeatsData())
        idle()

        assertEquals("The seat you picked has been taken. Pick another seat for 1 passenger.", lastCall("showFareInfo")[1])
        assertTrue(calls.none { it.first == "showSeatCount" })
    }

    @Test
    fun aBookingWithNoSeatsYetOpensTheSeatMapOfTheFirstCoachOfItsClass() {
        openPicker(reservations = emptyList())

        val first = api.getCoachData(CoachDataRequest("outward", 0)).blockingGet().data!!.coaches
            .first { it.fareClass == FareClassType.STANDARD }
        assertEquals(first.coachCode, lastCall("showErrorMessage")[0])
        assertTrue(calls.any { it.first == "showTitle" })
    }

    /** Opens the picker for one passenger of the basket's outward train and picks the coach on the coach picker. */
    private fun openSeatMapOfCoach(code: String): SeatDetailsView {
        val seats = openPicker(listOf(Reservation(direction = "outward")))
        @Suppress("UNCHECKED_CAST")
        val coaches = lastCall("showSeats")[0] as List<CoachState>
        presenter.showSeatLayout(coaches.first { it.coachCode == code })
        return seats
    }

    /** Opens the picker for one passenger of the basket's outward train with the booking's seat reservations. */
    private fun openPicker(reservations: List<Reservation>): SeatDetailsView {
        val seats = SeatDetailsView(RuntimeEnvironment.getApplication())
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalreNiaScreen::class.java)) { _, method, args ->
            val arguments = args ?: emptyArray()
            calls.add(method.name to arguments)
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                // As the fragment does: the seat row shows the passengers, and the first one is the one a pick is for
                "showPassengers" -> seats.setSeats(arguments[0] as List<SeatItem.SeatEntry>, object : calrenia.adapters.SeatClickListener {
                    override fun onSeatClick(position: Int, seatData: SeatItem.SeatEntry) = presenter.showPassengerSelection(seatData)
                }) {}
                "showSeatSelection" -> seats.onSeatSelected(arguments[0] as Coach, arguments[1] as Seat)
            }
            null
        } as CalreNiaScreen
        val model = SeatSelectionViewModel().apply {
            filters = api.getCoachData(CoachDataRequest("outward", 0)).blockingGet().data!!
            count = 1
            fareClass = FareClassType.STANDARD
            selection = JourneyDescriptionData("London Waterloo", "Surbiton", seatReservations = reservations)
        }
        presenter.showPriceInfo(model)
        presenter.attachView(screen)
        return seats
    }

    /** What the page's script does on a tap: the seat group's id and properties go through the "Android" bridge. */
    private fun tapOnPage(id: String, properties: String, symbol: String) {
        SeatMapJsBridge(object : SeatMapJsBridge.SeatClickListener {
            override fun onSeatSelected(seat: Seat) = presenter.showSeatMap(seat)
        }).onSeatClicked("{\"id\":\"$id\",\"placeId\":\"$id\",\"type\":\"$symbol\",\"dataSeatProperties\":\"$properties\"}")
        idle()
    }

    /** A seat of the coach's map (as the backend drew it) with that symbol, found on the page the picker shows. */
    private fun seatOnMap(code: String, symbol: String): MatchResult {
        val svg = api.getCoachData(CoachDataRequest("outward", 0)).blockingGet().data!!.coaches.first { it.coachCode == code }.svg
        val seat = Regex("<g id=\"(\\d+)\" data-seat-properties=\"([^\"]*)\"><use xlink:href=\"($symbol)\"").find(svg)!!
        assertTrue((lastCall("showTitle")[0] as String).contains("id=\"${seat.groupValues[1]}\""))
        return seat
    }

    private fun lastCall(name: String): Array<Any?> = calls.last { it.first == name }.second

    private fun searchWaterlooToSurbiton() = run {
        var day = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1)
        if (day.monthValue == 12 && day.dayOfMonth in 24..26) day = day.plusDays(3)
        val params = JourneyParams("single", "5598", "London Waterloo", "5571", "Surbiton",
            "${day}T09:00:00Z", "leaving", null, null, 1, 0, null, null, null, null, emptyList())
        api.searchTickets(params).blockingGet().data!!.outwardServices!![0]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
