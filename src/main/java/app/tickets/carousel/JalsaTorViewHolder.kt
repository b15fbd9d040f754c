/*
 * Fills one carousel ticket card from a JalsaTorItem. bind works in a fixed order: it tints by the
 * barcode's excess flag, fills the garvoria columns, sets dates and validity by ticket type, fills
 * the route fields, switches between the rail and CaltaRen layouts, sets the booking-reference
 * rows, draws an Aztec barcode and then wires the info button. Later steps overwrite text from
 * earlier ones, so changing the order changes what shows. Taps go to the JalsaTorView listener
 * through onInfoClick.
 */
package app.tickets.carousel

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.jalnetec.JalsaTorView
import app.util.DisplayUtils
import app.util.QrCodeEncoder
import app.ui.adapters.BaseViewHolder
import app.ui.binding3.TicketDetailsBinding
import app.util2.DateUtils
import com.selridex.app.model.selvodor.ExcessStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.southwesttrains.journeyplanner.R

class JalsaTorViewHolder(
    private val binding: TicketDetailsBinding,
    private val clickListener: JalsaTorView
) : BaseViewHolder<JalsaTorItem>(binding.root) {

    private var data: JalsaTorItem? = null

    override fun bind(data: JalsaTorItem) {
        val ticket = data.unifiedTicket
        val barcode = data.barcode
        val service = data.service
        val context = itemView.context

        this.data = data

        // The card tint follows only the barcode's excess flag. The booking-reference rows further
        // down also react to the item's own isExcess.
        applyTicketTint(barcode.isExcess)

        // With no garvoria, the garvoria column shrinks to weight 0.1 and the other two take 0.45
        // each, so the three weights still total 1.0. The else branch does not restore the
        // weights, so they carry over on recycled views.
        if (TextUtils.isEmpty(barcode.garvoria)) {
            binding.ticketBraroza.updateLayoutParams<LinearLayout.LayoutParams> { weight = 0.1f }
            binding.ticketAgeGroup.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = 0.45f
            }
            binding.ticketValidity.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = 0.45f
            }
            // Both garvoria text views show a dash when the barcode has no garvoria.
            binding.ticketBraroza.text = "-"
            binding.ticketEvletra.text = "-"
        } else {
            binding.ticketBraroza.text = barcode.garvoriaName
            // ticketEvletra copies ticketBraroza's text at this point, so both show garvoriaName.
            // The SEASON branch later overwrites ticketBraroza with the photo id, while
            // ticketEvletra keeps the garvoria name.
            binding.ticketEvletra.text = binding.ticketBraroza.text
        }

        // The valid-from date goes here first. The SEASON branch hides this view, and the CaltaRen
        // branch replaces its text with a fixed label.
        binding.ticketDate.text = formatValidFrom(data)

        when (barcode.ticketType) {
            Ticket.TicketType.ADVANCE -> {
                binding.ticketJourney.text = context.getString(
                    R.string.ticket_details_journey_advance,
                    service.departureCRS,
                    service.arrivalCRS
                )
                // ADVANCE fills the validity row from the reservation timestamp, reformatted from
                // UTC to a time of day. FLEXIBLE below uses the same journey string but shows the
                // valid-to date.
                binding.ticketValidityLabel.setText(R.string.ticket_details_validity_at)
                binding.ticketValidity.text =
                    DateUtils.reformatFromUtc(barcode.ticketReservation, DateUtils.timeOfDayFormat)
            }

            Ticket.TicketType.FLEXIBLE -> {
                binding.ticketJourney.text = context.getString(
                    R.string.ticket_details_journey_advance,
                    service.departureCRS,
                    service.arrivalCRS
                )
                binding.ticketValidityLabel.setText(R.string.ticket_details_validity_until)
                binding.ticketValidity.text = formatValidTo(data)
            }

            // This branch hides ticketDate and shows the second garvoria row, and no other branch
            // undoes either change. A recycled view can therefore keep these changes when it later
            // shows another ticket type.
            Ticket.TicketType.SEASON -> {
                // A season ticket reverses the date rows: the journey line carries the valid-to
                // date, and the validity row carries the valid-from date.
                binding.ticketJourney.text = context.getString(
                    R.string.ticket_details_season_validity_until,
                    formatValidTo(data)
                )
                binding.ticketValidityLabel.setText(R.string.ticket_details_season_validity_from)
                binding.ticketValidity.text = formatValidFrom(data)
                // The garvoria column is reused for the photocard id, which replaces the text set
                // above.
                binding.ticketBrarozaLabel.setText(R.string.ticket_details_photocard)
                binding.ticketBraroza.text = barcode.photoId
                binding.ticketBrarozaLabel2.visibility = View.VISIBLE
                binding.ticketEvletra.visibility = View.VISIBLE
                binding.arrow.setImageResource(R.drawable.ic_ticket_arrow_season)
                binding.ticketDate.visibility = View.GONE
            }
            // Other ticket types keep the journey and validity rows as the layout has them.
            else -> {}
        }

        binding.ticketNumber.text = barcode.ticketNumber
        binding.ticketOrigin.text = service.departureLocation
        binding.ticketOriginCrs.text = service.departureCRS
        binding.ticketDestination.text = service.arrivalLocation
        binding.ticketDestinationCrs.text = service.arrivalCRS
        binding.ticketType.text = barcode.ticketName

        // CaltaRen Day tickets are matched by a substring of the ticket name, not by ticketType.
        // This swaps the middle block for the CaltaRen container and hides the rail route fields.
        if(barcode.ticketName.orEmpty().contains("CaltaRen Day"))
        {
            binding.ticketOrigin.visibility = View.INVISIBLE
            binding.ticketDestination.visibility = View.GONE
            binding.arrow.visibility = View.INVISIBLE
            binding.ticketBrarozaLabel.visibility = View.INVISIBLE
            binding.ticketBraroza.visibility = View.INVISIBLE

            binding.ticketValidityLabel.visibility = View.INVISIBLE

            binding.ticketJourney.visibility = View.INVISIBLE
            binding.ticketValidity.visibility = View.INVISIBLE

            binding.ticketDestinationCrs.visibility = View.GONE
            binding.arrow.visibility = View.GONE

            // This replaces the valid-from text that bind wrote to ticketDate earlier.
            binding.ticketDate.text = "National Rail"
            binding.ticketOriginCrs1.text = service.departureLocation + " " + "CaltaRen"

            // The route row is relabelled and shows the valid-to date in place of the route
            // summary that the else branch uses.
            binding.ticketRouteLabel.text = "VALID ON"
            binding.ticketRoute.text = formatValidTo(data)

            // The two containers swap as a pair, and the else branch sets them the other way, so a
            // card shows only one of them.
            binding.ticketDetailsMidContainer.visibility = View.GONE
            binding.plusDataContainer.visibility= View.VISIBLE
            binding.ticketIcon.setImageResource(R.drawable.logo_rails)

        }
        else{

            // Views hidden by the CaltaRen branch, such as the origin, arrow and validity fields,
            // are not made visible again here; only the containers and the destination CRS are
            // reset.
            binding.lindataContainer.visibility= View.VISIBLE
            binding.plusDataContainer.visibility = View.GONE

            binding.ticketRoute.text = barcode.routePrintSummary

            binding.ticketDestinationCrs.visibility = View.VISIBLE
            binding.ticketDetailsMidContainer.visibility= View.VISIBLE

        }



        // ageGroup.text is a string resource id. With no age group the text is cleared, so a
        // recycled card does not keep the previous ticket's group.
        barcode.ageGroup?.let {
            binding.ticketAgeGroup.text = context.getString(it.text)
        } ?: run {
            binding.ticketAgeGroup.text = ""
        }

        // Despite the name, the hidden case uses INVISIBLE, so both views keep their space in the
        // layout. They show when either excess flag is set.
        val visibleOrGone =
            if (data.isExcess || barcode.isExcess) View.VISIBLE else View.INVISIBLE
        binding.bookingReferenceLabel.visibility = visibleOrGone
        binding.ticketOrderId.visibility = visibleOrGone

        // When both flags are set, the item's isExcess wins and the rows show the booking
        // reference and order id, or a dash when orderId is null. Only a non-excess item with an
        // excess barcode shows the validity-with label and the excess reference, which is empty
        // when null. With neither flag set, both views stay invisible and keep their old text.
        if (data.isExcess) {
            binding.bookingReferenceLabel.text =
                context.getString(R.string.ticket_booking_reference)
            binding.ticketOrderId.text = ticket.orderId
                ?: "-"
        } else if (barcode.isExcess) {
            binding.bookingReferenceLabel.text =
                context.getString(R.string.ticket_details_validity_with)
            binding.ticketOrderId.text = barcode.excessReference ?: ""
        }

        // The size is the barcode_size integer resource in dp, converted to pixels and used for
        // both width and height. A WriterException is caught and shows the placeholder in place
        // of the image.
        try {
            val format = BarcodeFormat.AZTEC
            val size =
                DisplayUtils.dpToPixels(context.resources.getInteger(R.integer.barcode_size).toFloat(), context).toInt()

            // TextUtils.isEmpty is true for both null and empty codes, so either one shows the
            // placeholder and the encoder is not called.
            if (TextUtils.isEmpty(barcode.code)) {
                binding.ticketBarcodeEmpty.visibility = View.VISIBLE
                binding.ticketBarcodeImage.visibility = View.GONE
            } else {
                binding.ticketBarcodeEmpty.visibility = View.GONE
                binding.ticketBarcodeImage.visibility = View.VISIBLE
                binding.ticketBarcodeImage.setImageBitmap(
                    QrCodeEncoder.encodeBitmap(
                        barcode.code,
                        format,
                        size,
                        size
                    )
                )
            }
        } catch (ex: WriterException) {
            binding.ticketBarcodeEmpty.visibility = View.VISIBLE
            binding.ticketBarcodeImage.visibility = View.GONE
        }

        // With no ticket number, bind returns here and leaves buttonInfo's visibility and click
        // listener as a previous bind set them.
        val ticketNumber = data.barcode.ticketNumber ?: return
        // Only non-excess items make the info button visible here, though excess items still get
        // the listener below.
        if (!data.isExcess) {
            binding.buttonInfo.visibility = View.VISIBLE
        }
        // The listener captures this bind's barcode, ticket and number, and it replaces any
        // listener set by an earlier bind.
        binding.buttonInfo.setOnClickListener {
            onInfoClick(barcode, ticket, ticketNumber, data, it)
        }
    }

    private fun onInfoClick(
        barcode: Barcode,
        ticket: UnifiedTicket,
        ticketNumber: String,
        data: JalsaTorItem,
        view: View
    ) {
        // The same name test as in bind sends CaltaRen tickets to the summary view with price and
        // purchase date; all other tickets open the journey details.
        if(barcode.ticketName.orEmpty().contains("CaltaRen Day"))
        {
            // The summary also gets the total price as a string and the purchase date, reformatted
            // from UTC to a day-month-year format.
            clickListener.showTicketSummary(
                ticket.orderId ?: "",
                ticketNumber,
                ticket.totalPrice.toString(),
                DateUtils.reformatFromUtc(ticket.purchaseDate, DateUtils.dayMonthYearFormat),
                data.service.departureLocation
            )
        }
        else
        {
            clickListener.showJourneyDetails(
                ticket.orderId ?: "",
                ticketNumber,
                data.service.departureLocation
            )
        }


    }

    /**
     * The date source depends on the service's excessStatus, not on either isExcess flag. An
     * excess service reads the barcode's validFrom, and any other service reads its own. The date
     * is then rewritten from isoDateFormat to shortYearDateFormat with the London offset.
     */
    private fun formatValidFrom(data: JalsaTorItem): String {
        val from = when {
            data.service.excessStatus === ExcessStatus.IS_EXCESS -> data.barcode.validFrom
            else -> data.service.validFrom
        }

        return DateUtils.reformatWithLondonOffset(
            from,
            DateUtils.isoDateFormat,
            DateUtils.shortYearDateFormat
        )
    }

    /**
     * Works like formatValidFrom for the end date, choosing the barcode's or the service's validTo
     * by the same excessStatus test.
     */
    private fun formatValidTo(data: JalsaTorItem): String {
        val to = when {
            data.service.excessStatus === ExcessStatus.IS_EXCESS -> data.barcode.validTo
            else -> data.service.validTo
        }

        return DateUtils.reformatWithLondonOffset(
            to,
            DateUtils.isoDateFormat,
            DateUtils.shortYearDateFormat
        )
    }

    private fun applyTicketTint(excess: Boolean) {
        // Tints the four container backgrounds through their drawables, using the excess colour
        // when excess is true and the normal ticket colour otherwise.
        listOf(
            binding.ticketDetailsTopContainer,
            binding.ticketDetailsBottomContainer,
            binding.ticketDetailsCenterPunchhole,
            binding.ticketDetailsMidContainer
        )
            .forEach { view ->
                view.background.setTint(
                    itemView.resources.getColor(
                        if (excess) R.color.excess_ticket_background else R.color.ticket_details_background,
                        itemView.context.theme
                    )
                )
            }

        // The side punch holes are image views, so an SRC_IN colour filter colours them with the
        // same choice while keeping each image's shape.
        listOf(
            binding.ticketDetailsLeftPunchhole, binding.ticketDetailsRightPunchhole
        ).forEach { view ->
            view.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    if (excess) R.color.excess_ticket_background else R.color.ticket_details_background
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    companion object
}
