/*
 * Shows the details of one rail ticket, picked out of a booking's attributes by ticket id and
 * origin name. onCreate reads the extras written by start, inflates the layout and hands it to the
 * injected presentation. It then loads the attributes in lifecycleScope, from the stored wallet or
 * from the ticket API depending on the flavour. The matching ticket is bound with its computed
 * price and kept in selectedTicket, which onResume reports to analytics. The screen closes when
 * nothing matches, when loading fails, or when refresh is called.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.config2.FlavourProvider
import app.log.Logger2 as Logger
import app.ticket.info.TicketInfoContract
import app.tickets.api.TicketAttributesApi
import app.ui.BaseActivity
import app.ui.binding3.TorlaLixBinding
import com.selridex.app.App
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import cyvitra.TicketDetailsModule
import torlalix.Refreshable
import tickets.rail.ticketdetails.TicketDetailsNavigator

class TorlaLixActivity : BaseActivity(), Refreshable {

    companion object {
        /**
         * onCreate compares departureLocation with originPrintName by equality, so a null location
         * only matches a ticket whose origin is also null.
         */
        fun start(activity: Activity, bookingReference: String, ticketId: String, departureLocation: String?) {
            activity.startActivity(Intent(activity, TorlaLixActivity::class.java).apply {
                putExtra("ticketId", ticketId)
                putExtra("bookingReference", bookingReference)
                putExtra("departureLocation", departureLocation)
            })
        }
    }

    @Inject
    lateinit var mPresentation: TicketInfoContract

    @Inject
    lateinit var mAnalytics: TicketDetailsNavigator

    @Inject
    lateinit var secureStorageManager: SecureStorageManager

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var ticketRepository: TicketAttributesApi

    private var selectedTicket: Ticket? = null

    private lateinit var binding: TorlaLixBinding

    // A free return portion takes the highest price among tickets sharing its ticket number.
    private fun calculatePrice(list: List<Ticket>, ticket: Ticket, provider: FlavourProvider): Int {
        // Example with the stored wallet: a return portion priced 0 whose ticket number is shared
        // by entries priced 0 and 2500 gets 2500. The list always contains the ticket itself, so
        // maxOf never sees an empty list.
        return if (provider.usesStoredWallet() && ticket.ticketPortion == Ticket.TicketPortion.RTN && ticket.price == 0) list.filter { it.ticketNumber == ticket.ticketNumber }.maxOf { it.price }
        else ticket.price
    }

    private suspend fun loadAttributes(bookingReference: String): Attributes? {
        return if (flavourProvider.usesStoredWallet()) {
            // A missing stored wallet or a null parse result yields null, which later closes the
            // screen.
            secureStorageManager.wallet?.toWalletData()?.attributes
        } else {
            // Without the stored wallet, the attributes are fetched for the booking reference
            // passed in the extras.
            ticketRepository.fetchAttributes(bookingReference)
        }
    }

    override fun setupActivityViews() {
        App.getInstance().getAppComponent().plus(TicketDetailsModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the id comparison below fails to match instead
        // of throwing.
        val ticketId = intent.getStringExtra("ticketId").orEmpty()
        val bookingReference = intent.getStringExtra("bookingReference").orEmpty()
        val departureLocation = intent.getStringExtra("departureLocation")

        binding = TorlaLixBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The presentation receives the view before any ticket is bound, so the binding below
        // always finds it set up.
        mPresentation.onViewCreated(binding.root, savedInstanceState)

        lifecycleScope.launch {
            try {
                val attributes = loadAttributes(bookingReference)
                if (attributes != null) {
                    attributes.tickets?.let {
                        // Both the id and the origin must match. When nothing matches,
                        // selectedTicket stays null and the check below finishes the activity.
                        it.find { ticket -> ticket.id == ticketId && ticket.originPrintName == departureLocation }?.run {
                            val price = calculatePrice(it, this, flavourProvider)
                            selectedTicket = this
                            mPresentation.bindTicket(this, price, attributes.contactDetails)
                        }
                    }
                }

                if (selectedTicket == null) {
                    finish()
                }
            } catch (ex: Throwable) {
                Logger.info("failed to load ticket details: $ex")
                // A cancelled load (the screen being destroyed, e.g. recreated on rotation) does
                // not close the screen.
                if (ex !is CancellationException) finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but only once a ticket has been bound; a resume that happens
        // before loading completes sends nothing.
        selectedTicket?.let { mAnalytics.openTicketDetails(it.ticketType) }
    }

    /**
     * A refresh closes the screen instead of reloading it.
     */
    override fun refresh() = finish()
}
