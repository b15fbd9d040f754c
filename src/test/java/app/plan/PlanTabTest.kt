/*
 * Drives the Compose-based plan tab through its semantics tree instead of its views. composeRoot()
 * finds the compose host under a view, nodes() flattens its semantics tree, and texts(), type(),
 * click() and clickDescribed() read or act on those nodes. settle() runs the main looper and
 * forces a measure and layout so that new rows get nodes. top() is the last visible fragment on
 * tab 0's child stack, and the tests check it after each navigation. Rx IO work is redirected to
 * the calling thread for each test and restored afterwards.
 */
package app.plan

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SelectServiceAdapter
import app.dashboard3.JourneyDashboardFragment
import app.stationsearch.StationSearchFragment
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.southwesttrains.journeyplanner.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import selectservice.SelectServiceFragment
import java.util.concurrent.TimeUnit
import testing.StubBackend
import testing.Tickets

/**
 * The plan tab (the launcher's tab 0) against the backend stub: it opens on the plan screen; the
 * departure field opens the station search on the tab's own stack, where typed text finds stations
 * through the stub; the picked pair comes back to the plan screen and finds tickets, and the same
 * station at both ends gets the station search's message. The service list's day header counts
 * the passengers and railcards searched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class PlanTabTest {

    /**
     * JUnit needs the rule on a public member, so Kotlin places the annotation on the property's
     * getter.
     */
    @get:Rule val backend = StubBackend()
    private lateinit var host: BottomBarBaseActivity

    @Before
    fun openThePlanTab() {
        // The trampoline runs IO work synchronously on the subscribing thread, so idling the
        // looper also completes that work.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DeviceApp.markOnboarded()
        host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        // One settle so that the plan screen has composed and been measured before a test reads
        // it.
        settle(100)
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so the trampoline does not carry over into later tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun stationsTypedAndPickedOnThePlanScreenFindTickets() {
        assertTrue(top() is PlanFragment)
        assertTrue(texts().containsAll(listOf(host.getString(R.string.journey_station_departure_title),
            host.getString(R.string.journey_station_arrival_title))))

        click(host.getString(R.string.journey_station_departure_title))
        assertTrue(top() is StationSearchFragment)

        // Field 0 is departure and field 1 is arrival; each type() waits for results before the
        // station is clicked.
        type(0, "Clap")
        click("Clapham Junction")
        type(1, "Surb")
        click("Surbiton")
        // The done button has no text, so it is found by its content description.
        clickDescribed(host.getString(R.string.top_bar_done_icon_content_description))

        assertTrue(top() is PlanFragment)
        assertTrue(texts().toString(), texts().containsAll(listOf("Clapham Junction", "Surbiton")))
        click(host.getString(R.string.plan_find_tickets))
        assertTrue(top() is SelvoDorFragment)
        // Read from the app's shared data holder, which shows that the picked departure reached
        // the journey parameters.
        assertEquals("5595", App.getInstance().dataHolder.journeyParams.originNlc)
        // The service list's day header counts the railcards chosen: none.
        val list = Tickets.find(top(), SelectServiceFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.serviceList)!!
        val adapter = list.adapter as SelectServiceAdapter
        // The header is built and bound at position 1 straight from the adapter, with no need to
        // scroll to it.
        val header = adapter.createHeaderViewHolder(list).also { adapter.bindHeaderViewHolder(it, 1) }
        assertEquals("1 adult", header.itemView.findViewById<TextView>(R.id.details)!!.text.toString())
    }

    @Test
    fun theSameStationAtBothEndsGetsTheStationSearchMessage() {
        click(host.getString(R.string.journey_station_departure_title))
        type(0, "Clap")
        click("Clapham Junction")
        type(1, "Clapham")
        // Here the label sits on more than one clickable node, so the last one in tree order is
        // taken.
        click("Clapham Junction", last = true)
        clickDescribed(host.getString(R.string.top_bar_done_icon_content_description))

        // The search stays on top and shows a dialog instead of returning to the plan screen.
        assertTrue(top() is StationSearchFragment)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.search_error_dialog_stations_must_be_different_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    private fun dashboard(): JourneyDashboardFragment =
        host.supportFragmentManager.findFragmentByTag("tab_0") as JourneyDashboardFragment

    /**
     * Fragments lower on the stack are not visible, so the last visible one is the top; throws if
     * none is visible.
     */
    private fun top(): Fragment = dashboard().childFragmentManager.fragments.last { it.isVisible }

    /**
     * Fails at the !! if the top fragment holds no compose view.
     */
    private fun root(): ViewRootForTest = composeRoot(top().requireView())!!

    /**
     * Depth-first, and it returns the view itself before looking into its children.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order list of the node and all its descendants; by default it starts from the top
     * fragment's semantics root.
     */
    private fun nodes(node: SemanticsNode = root().semanticsOwner.rootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Combines each node's text with any field's editable text, so that typed values are also
     * found.
     */
    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Types into the screen's n-th text field, then waits out the search's 300 ms pause and the stub's answer. */
    private fun type(field: Int, text: String) {
        // Indexes the text fields in tree order; it throws if the screen has fewer fields than the
        // index.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Ten rounds of 100 ms of looper time give 1000 ms, past the 300 ms pause, and the 20 ms
        // real sleeps give the stub time to answer.
        repeat(10) { settle(100); Thread.sleep(20) }
    }

    private fun click(label: String, last: Boolean = false) {
        // A clickable node matches when it or any descendant carries the label, since the text
        // often sits on a child of the clickable node.
        val targets = nodes().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        }
        (if (last) targets.last() else targets.first()).config[SemanticsActions.OnClick].action!!.invoke()
        // Five rounds give 500 ms of looper time for the navigation that follows the click.
        repeat(5) { settle(100); Thread.sleep(20) }
    }

    private fun clickDescribed(description: String) {
        // Throws NoSuchElementException if no clickable node carries the description.
        nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { settle(100); Thread.sleep(20) }
    }

    /**
     * Robolectric does not draw, and a compose view measures new lazy-list rows only when it draws
     * or is asked to (as Compose's own test rule does), so each pause measures the screen.
     */
    private fun settle(millis: Long) {
        // Sends pending snapshot writes so that recomposition is scheduled before the looper runs.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
        // Sent again because work run during the timed idle may have written more state.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        // Skipped while tab 0 has no view or compose root; otherwise it measures and lays out the
        // tab so that new lazy rows get semantics nodes.
        host.supportFragmentManager.findFragmentByTag("tab_0")?.view?.let(::composeRoot)?.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
