package com.selridex.feature.welvidex.parent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.analytics6.AnalyticsTracker
import app.config2.BuildConfigProvider
import app.config2.FlavourFeatures
import app.navigation.Destination
import app.navigation.JourneyMode
import app.remoteconfig.ConfigLookup
import app.remoteconfig.DefaultsConfigLookup
import app.remoteconfig.RemoteConfigDefaults
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.feature.welvidex.claims.mvi.CydeNiaFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.myaccount.MyAccountContainerActivity
import com.southwesttrains.journeyplanner.R
import app.tickets.WalletOutcome
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.koin.dsl.module
import ticketing.JourneyRepository
import wallet.usecase.RefreshWalletUseCase
import java.time.Duration
import testing.StubBackend

/**
 * Delay repay from a wallet ticket's details: the customer picks the delayed journey and claims,
 * the claim link the backend made opens, and the claims list shows the claim with its status; a
 * journey not yet travelled gets the backend's reason in the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class DelayRepayTest {

    companion object {
        private val backend = StubBackend()

        // The app's Ktor client (the KMM wallet's) takes the base URL the app starts with, so the
        // stub runs first.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.before()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.after()
        }
    }

    @Before
    fun signInAndSyncTheWallet() {
        DeviceApp.markOnboarded()
        val app = RuntimeEnvironment.getApplication() as App
        // Delay repay is off by default (remote config delay_repay_enabled): on for this test.
        val koin = app.sdkHandle.koin
        koin.loadModules(listOf(module {
            single<ConfigLookup> {
                val defaults = DefaultsConfigLookup(RemoteConfigDefaults())
                object : ConfigLookup by defaults {
                    override fun getBoolean(key: String) = key == RemoteConfigDefaults.DELAY_REPAY_ENABLED || defaults.getBoolean(key)
                }
            }
        }), allowOverride = true)
        SecureStorageManagerImpl(app, PersistenceAnalyticsImpl(AnalyticsTracker(app))).setLastLoginEmail("alex.morgan@example.com")
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java,
            Intent(app, MyAccountContainerActivity::class.java).putExtra("tab_position", 0)).setup().get()
        account.findViewById<EditText>(R.id.emailEditText)!!.setText("alex.morgan@example.com")
        account.findViewById<EditText>(R.id.passwordEditText)!!.setText("Platform9Sun")
        account.findViewById<View>(R.id.signInButton)!!.performClick()
        waitFor { account.isFinishing }
        // The KMM wallet refreshed as the plan tab does; its sync fills the delay repay cache.
        runBlocking {
            koin.get<RefreshWalletUseCase>().refreshWallet()
            withTimeout(10_000) {
                koin.get<JourneyRepository>().observeJourneys().first { held -> held.any { it.bookingReference == "PLD117" } }
            }
        }
    }

    @Test
    fun aDelayedJourneyIsClaimedAndTheClaimIsListedWithItsStatus() {
        val ticket = walletTicket("PLD117")
        val selection = startDelayRepay(ticket)
        val screen = current<WelviDexJourneySelectionFragment>(selection)
        waitFor { screen.welviDexViewModel.reducer.state.value.outwardJourney != null }
        click(composeRoot(screen.requireView())!!, "Birmingham New Street")
        click(composeRoot(screen.requireView())!!, "Make a claim")
        val opened = waitFor { shadowOf(selection).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(backend.server.baseUrl() + "delay-repay/portal/DRO-2987-1", opened.data.toString())

        // The claims list is opened with the delay repay booking's reference, as the ticket details' claims row does.
        WelviDexActivity.start(selection, "PLD117", ticket.id, JourneyMode.VIEW_CLAIMS)
        val claims = Robolectric.buildActivity(WelviDexActivity::class.java, shadowOf(selection).nextStartedActivity).setup().get()
        val list = current<CydeNiaFragment>(claims)
        waitFor { texts(composeRoot(list.requireView())!!).contains("Claim DRO-2987-1") }
        val texts = texts(composeRoot(list.requireView())!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("Manchester Piccadilly to Birmingham New Street", "Processing")))
        assertTrue(texts.toString(), !texts.contains("Make another claim"))
    }

    @Test
    fun aJourneyNotTravelledYetGetsTheBackendsReason() {
        val selection = startDelayRepay(walletTicket("QRT441"))
        val screen = current<WelviDexJourneySelectionFragment>(selection)
        waitFor { screen.welviDexViewModel.reducer.state.value.outwardJourney != null }
        click(composeRoot(screen.requireView())!!, "Manchester Piccadilly")
        click(composeRoot(screen.requireView())!!, "Make a claim")
        val error = waitFor { screen.welviDexViewModel.reducer.state.value.errorDialogState as? Destination.JourneyStep }
        assertEquals("Journey not complete yet", error.routeName)
        assertTrue(error.routeId, error.routeId.startsWith("You can claim once your journey on"))
    }

    /** The synced wallet's ticket of the booking, as the wallet list hands it to the details screen. */
    private fun walletTicket(booking: String): UnifiedTicket {
        val wallet = App.getInstance().appComponent.ticketsApi()
        val first = wallet.fetchWalletData(null, null).blockingGet() as WalletOutcome.Success<WalletData>
        val data = (wallet.fetchWalletData(first.value.attributes!!.earliest, first.value.attributes!!.latest)
            .blockingGet() as WalletOutcome.FinalSuccess<WalletData>).value
        val base = data.attributes!!.getAllTickets().first { it.bookingReference == booking }
        return mapBaseTicket(base, data.attributes, FlavourFeatures(BuildConfigProvider(App.getInstance())))!!
    }

    /** Opens the ticket's details as my tickets does and asks for delay repay as its row does. */
    private fun startDelayRepay(ticket: UnifiedTicket): WelviDexActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "wallet").commitNow()
        TicketDetailsActivity.openTicketDetails(fragment, ticket)
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        details.ticketPresenter!!.onCreateWelviDexClaimClicked()
        return Robolectric.buildActivity(WelviDexActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
            .also { idle() }
    }

    private inline fun <reified F : Fragment> current(activity: WelviDexActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment
        assertTrue("showing $fragment", fragment is F)
        return fragment as F
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: ViewRootForTest) = nodes(root.semanticsOwner.rootSemanticsNode)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(root: ViewRootForTest, label: String) {
        nodes(root.semanticsOwner.rootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun idle() {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until the value is there (work on the IO threads and the stub). */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { if (it != false) return it }
        }
        throw AssertionError("timed out")
    }
}
