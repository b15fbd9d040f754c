package app.inject2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.dashboard3.JourneyPlannerView
import app.config.KmmConfig
import app.injection4.JourneyDetailFactory
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.controller.BottomBarBaseActivity
import com.southwesttrains.journeyplanner.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.dsl.module
import java.util.concurrent.TimeUnit
import testing.StubBackend

/**
 * The service status from the plan tab against the backend stub: the plan screen's status card
 * opens the incident list, which shows the incidents of the stub's incidents.json in force now, and
 * an incident opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class PiddListTest {

    @get:Rule val backend = StubBackend()
    private lateinit var host: BottomBarBaseActivity

    @Before
    fun openThePlanTab() {
        DeviceApp.markOnboarded()
        // The shared (Ktor) client took its base URL setting when the app started: this test's stub's
        // instead. The service status is off by default (remote config pidd_enabled): on through its setting.
        val koin = App.getInstance().sdkHandle.koin
        val config = koin.get<KmmConfig>().copy(baseUrl = backend.server.baseUrl())
        koin.loadModules(listOf(module { single { config } }), allowOverride = true)
        System.setProperty("remoteConfig.pidd_enabled", "true")
        host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        settle()
    }

    @After
    fun clearTheSetting() {
        System.clearProperty("remoteConfig.pidd_enabled")
    }

    @Test
    fun theIncidentListShowsTheStubsIncidentsAndOpensOne() {
        // incidents.json: the lifts at Surbiton are out of use every day.
        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == host.getString(R.string.plan_pidd_view_all) } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(top() is PiddListFragment)

        val title = "Lifts out of use at Surbiton"
        assertTrue(described().toString(), described().any { it.contains(title) })

        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(title) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(top() is JourneyDetailFactory)
        assertTrue(texts().toString(), texts().any { it.contains("Step-free access is by the ramp from the station forecourt.") })
    }

    /** The plan tab's container (app.dashboard3.JourneyDashboardFragment). */
    private fun dashboard(): JourneyPlannerView =
        host.supportFragmentManager.findFragmentByTag("tab_0") as JourneyPlannerView

    private fun top(): Fragment = (dashboard() as Fragment).childFragmentManager.fragments.last { it.isVisible }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode = composeRoot(top().requireView())!!.semanticsOwner.rootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun described() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Robolectric does not draw, so each pause also measures the tab (new lazy-list rows appear only then). */
    private fun settle() {
        repeat(5) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            Thread.sleep(50) // the refresh runs on the repository's own dispatcher
            (dashboard() as Fragment).view?.let(::composeRoot)?.measureAndLayoutForTest()
        }
    }
}
