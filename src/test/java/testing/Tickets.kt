package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics6.AnalyticsTracker
import app.renmerio.OrderConfirmationFragment
import app.wallet4.WalletFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selridex.app.App
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.myaccount.MyAccountContainerActivity
import com.southwesttrains.journeyplanner.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payment.webview.PaymentWebViewFragment

/**
 * The way to a ticket's after-sale actions as a customer goes: sign in as the stub's customer, the
 * launcher's tickets tab, my tickets, a ticket's row, its details; and taps on the views and
 * Compose nodes of the screens they open.
 */
object Tickets {

    fun signIn() {
        val app = RuntimeEnvironment.getApplication() as App
        SecureStorageManagerImpl(app, PersistenceAnalyticsImpl(AnalyticsTracker(app))).setLastLoginEmail("alex.morgan@example.com")
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java,
            Intent(app, MyAccountContainerActivity::class.java).putExtra("tab_position", 0)).setup().get()
        account.findViewById<EditText>(R.id.emailEditText)!!.setText("alex.morgan@example.com")
        account.findViewById<EditText>(R.id.passwordEditText)!!.setText("Platform9Sun")
        account.findViewById<View>(R.id.signInButton)!!.performClick()
        waitFor { account.isFinishing }
    }

    /** The launcher's my tickets page (tickets tab, first sub-tab). */
    fun myTickets(): View {
        val host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        host.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = BottomBarBaseActivity.TAB_TICKETS
        StubBackend.idle()
        val tab = host.supportFragmentManager.findFragmentByTag("tab_1")!!
        find(tab, search.tabs.SearchTabFragment::class.java)!!.requireView()
            .findViewById<TabLayout>(R.id.ticketsTabLayout)!!.getTabAt(0)!!.select()
        StubBackend.idle()
        return find(tab, WalletFragment::class.java)!!.requireView()
    }

    /** The my tickets row showing all the texts, once the wallet has loaded it. */
    fun ticketRow(page: View, vararg texts: String): View = waitFor {
        val list = page.findViewById<RecyclerView>(R.id.ticketList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).containsAll(texts.toList()) }
    }

    /** Taps the ticket's row on my tickets and starts the details screen it opens. */
    fun openDetails(vararg texts: String): TicketDetailsActivity {
        ticketRow(myTickets(), *texts).performClick()
        StubBackend.idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(TicketDetailsActivity::class.java, started).setup().get()
    }

    /** The details screen's after-sale rows, laid out. */
    fun rows(details: TicketDetailsActivity): List<View> {
        val list = details.findViewById<RecyclerView>(R.id.rvTicketDetails)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The list's row at the position, scrolled into view, once the list has laid it out. */
    fun rowAt(list: RecyclerView, position: Int): View = waitFor {
        list.scrollToPosition(position)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The row reading the text, once the screen shows it. */
    fun row(details: TicketDetailsActivity, text: String): View = waitFor { rows(details).firstOrNull { text in textsOf(it) } }

    /** Measures and lays the view out on a phone's width, as a drawn screen is (a list's rows exist only then). */
    fun <V : View> laidOut(view: V): V = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** The visible texts of a view and its children. */
    fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : Fragment> find(root: Fragment, type: Class<T>): T? =
        if (type.isInstance(root)) type.cast(root) else root.childFragmentManager.fragments.firstNotNullOfOrNull { find(it, type) }

    /** The Compose contents under the view (a screen may hold several). */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /** The texts of the Compose content under the view. */
    fun composeTexts(view: View): List<String> {
        Snapshot.sendApplyNotifications()
        return nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** What a screen reader hears of the Compose content under the view (its content descriptions). */
    fun composeDescriptions(view: View): List<String> =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Pays by card on the stub's payment page the web view shows, and follows the page's continue link. */
    fun payByCard(web: WebView) {
        val page = StubBackend.post(waitFor { shadowOf(web).lastLoadedUrl }, "application/x-www-form-urlencoded", "card-number=4111111111111111&expiry=12%2F99&cvv=123")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1])
    }

    /**
     * On the laid-out review in [activity] (shown by [screen]), delivery as an e-ticket and the card paid on
     * the payment page: the confirmation, under the fragment [root] gives.
     */
    fun payAsETicket(activity: Activity, screen: ActivityController<*>, review: RecyclerView, root: () -> Fragment): OrderConfirmationFragment {
        val deliveryTitle = activity.getString(R.string.ticket_basket_extra_title_ticket_delivery)
        waitFor { laidOut(review).findViewWithTag<TicketExtraView>(deliveryTitle) }.binding.container.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        // The delivery screen covers the review's screen until it hands back the choice.
        screen.pause().stop()
        val delivery = Robolectric.buildActivity(ElviRiaContainerActivity::class.java, opened).setup().get()
        val options = delivery.findViewById<RecyclerView>(R.id.rvElviRia)!!
        val eTicket = delivery.getString(R.string.delivery_option_eticket_title)
        waitFor { (0 until laidOut(options).childCount).map { options.getChildAt(it) }.firstOrNull { eTicket in textsOf(it) } }.performClick()
        waitFor { delivery.isFinishing }
        screen.restart()
        shadowOf(activity).receiveResult(opened, shadowOf(delivery).resultCode, shadowOf(delivery).resultIntent)
        screen.resume()
        val eTicketDelivery = activity.getString(R.string.reviewyourorder_ticket_delivery_eticket)
        waitFor { laidOut(review).findViewWithTag<TicketExtraView>(deliveryTitle)?.takeIf { eTicketDelivery in textsOf(it) } }
        laidOut(review).findViewById<PrimaryButton>(R.id.cardPaymentButton)!!.buttonPrimary.performClick()
        payByCard(waitFor { find(root(), PaymentWebViewFragment::class.java)?.view?.findViewById<WebView>(R.id.internalWebView) })
        // The payment page's back, a second after paying, brings the review back, which shows the confirmation.
        return waitFor { find(root(), OrderConfirmationFragment::class.java)?.takeIf { it.view != null } }
    }

    /** Clicks the enabled Compose node under the view that holds the text, once it is there (a disabled one takes no tap). */
    fun tap(view: View, label: String) {
        val node = runCatching {
            waitFor {
                Snapshot.sendApplyNotifications()
                nodes(view).firstOrNull { n ->
                    n.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in n.config &&
                        nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
                }
            }
        }.getOrElse { throw AssertionError("no \"$label\" to tap in ${composeTexts(view)}") }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Snapshot.sendApplyNotifications()
        StubBackend.idle()
    }
}
