/*
 * Shows the details of one rail ticket in a full-screen page. onCreate first fills the ticket
 * number, purchase date and two tappable notices from the intent extras. It then fetches the
 * order's attributes in the background and paints the matched ticket's price. The price path runs
 * requestAttributes, a lookup by ticket id and departure name, resolvePrice and a currency
 * formatter, all inside one catch chain that only logs failures. The repository must be assigned
 * before that coroutine starts, which onCreate does first.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.InfoBusBinding
import app.log.Logger2
import app.ralrilin.di.ticketRepository
import app.tickets.api.TicketAttributesApi
import com.selridex.app.App
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener so that the toolbar close button routes to onClick.
 */
class TorlaLixViewPageActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: InfoBusBinding

    /**
     * Looked up from the application component at the start of onCreate; it is lateinit, so any
     * use before that throws.
     */
    lateinit var ticketRepository: TicketAttributesApi

    /**
     * Public readers with private writers; these stay empty until onCreate copies the extras, and
     * stay empty when the intent carries no extras.
     */
    var ticketNumber: String = ""
        private set
    private var totalPrice: String = ""
    private var validateString: String = ""
    var orderId: String = ""
        private set
    var depLocation: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketRepository = App.getInstance().getAppComponent().ticketRepository()

        binding = InfoBusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.torlaLixToolbar) {
            setTitle(R.string.ticket_details_info_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener(this@TorlaLixViewPageActivity)
        }

        // get extras
        if (intent.extras != null) {
            ticketNumber = intent.getStringExtra("ticketnumber").toString()
            totalPrice = intent.getStringExtra("totalPrice").toString()
            validateString = intent.getStringExtra("validateString").toString()
            // A missing order id or departure name becomes empty text.
            orderId = intent.getStringExtra("orderId") ?: ""
            depLocation = intent.getStringExtra("depLocation") ?: ""
            showTicketInfo(ticketNumber, totalPrice, validateString)
        }

        // lifecycleScope runs this on the main thread and cancels it when the activity is
        // destroyed, so the binding can be written directly inside.
        lifecycleScope.launch {
            runCatching {
                requestAttributes(orderId)
            }
                .mapCatching { attr ->
                    // map attr to tickets
                    val ticket = attr?.tickets?.firstOrNull { it.id == ticketNumber && it.originPrintName == depLocation }
                    ticket?.apply {
                        attr?.tickets?.let { ts ->
                            val result = resolvePrice(ts, this)
                            // Prices are whole pence: 1250 becomes 12.50 and formats with the UK
                            // locale as £12.50, then is coloured green.
                            val formattedPriceText = NumberFormat.getCurrencyInstance(Locale.UK).format((result / 100.00).toDouble())
                            val spannable = SpannableStringBuilder().apply {
                                append(
                                    formattedPriceText.toString(),
                                    ForegroundColorSpan(this@TorlaLixViewPageActivity.getColor(R.color.green)),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            binding.ticketPriceData.text = spannable
                        }
                    }

                }.onFailure {
                    // mapCatching also wraps the mapping block, so errors from both the fetch and
                    // the view update end up here; they are only logged, and nothing is shown to
                    // the user.
                    Logger2.info("failed to load ticket details: $it")
                }

        }
    }

    /**
     * A return portion priced at zero takes the highest price among the tickets that share its
     * ticket number, so portions priced 0 and 3000 give 3000. Any other ticket keeps its own
     * price. The given ticket comes from tickets, so the filter always holds at least that ticket
     * and maxOf has a value to return.
     */
    private fun resolvePrice(
        tickets: List<Ticket>,
        ticket: Ticket
    ): Int {
        return if (ticket.ticketPortion == Ticket.TicketPortion.RTN && ticket.price == 0) {
            tickets.filter { it.ticketNumber == ticket.ticketNumber }.maxOf { it.price }
        } else {
            ticket.price
        }
    }

    /**
     * Fills the static part of the page and colours the ticket number green; each notice view also
     * opens a web page through ACTION_VIEW when tapped.
     */
    fun showTicketInfo(ticketNumber: String, totalPrice: String, validateString: String) {
        val spannable = SpannableStringBuilder().apply {
            append("Ticket Number: ")
            append(ticketNumber, ForegroundColorSpan(this@TorlaLixViewPageActivity.getColor(R.color.green)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.ticketNumber.text = spannable
        binding.ticketPurchased.text = "Purchased on: $validateString"
        // Html.fromHtml lets these string resources carry markup such as links or bold text.
        binding.ticketInfo.text = Html.fromHtml(getString(R.string.ticket_info))
        binding.travelText.text = Html.fromHtml(getString(R.string.issued_subject))

        binding.travelText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.nationalrail.co.uk/NRCOT"))
            startActivity(intent)
        }

        binding.ticketInfo.setOnClickListener {
            val testIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.caltaren.info/weston"))
            startActivity(testIntent)
        }
    }

    /**
     * Suspends on the repository call; a null result makes the lookup in onCreate find no ticket.
     */
    private suspend fun requestAttributes(orderId: String): Attributes? =
        ticketRepository.fetchAttributes(orderId)

    /**
     * Only the toolbar navigation registers this listener, so any click here closes the page.
     */
    override fun onClick(view: View) {
        finish()
    }
}
