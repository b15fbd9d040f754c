/*
 * Shows the final refund screen, with a header, a trip summary, price details and one action
 * button. Injection joins this screen's module with the parent activity's presenter. onViewCreated
 * wires the button, attaches the presenter and passes it the refundData navigation argument, and
 * the presenter then calls the display methods to fill the views. The binding exists only between
 * onCreateView and onDestroyView, so every display method reaches views through a nullable
 * binding. The action button and up navigation both go through presenter.onActionClicked, and the
 * presenter ends the screen through onDoneClicked.
 */
package com.selridex.feature.refunds.refundconfirmation.mvp

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.selridex.app.App
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import app.refunds.confirmation.RefundConfirmationFragmentArgs
import app.refunds.confirmation.RefundConfirmationPresenter
import app.refunds.confirmation.RefundConfirmationView
import app.refunds.di2.RefundConfirmationModule
import app.ui.binding3.RefundConfirmationBinding
import app.config2.FlavourProvider
import javax.inject.Inject
import app.log.Logger2
import app.refunds.BaseRefundsFragment
import viewutils.ConstraintUtils

class RefundConfirmationFragment : BaseRefundsFragment(), RefundConfirmationView {
    @Inject
    lateinit var presenter: RefundConfirmationPresenter

    @Inject
    lateinit var flavourProvider: FlavourProvider
    private val args: RefundConfirmationFragmentArgs by navArgs()

    private var binding: RefundConfirmationBinding? = null

    override fun setupFragmentViews() {
        // Assumes the host is RefundsActivity; the cast fails under any other activity.
        App.getInstance().appComponent.refundConfirmationComponent(RefundConfirmationModule(this), (activity as RefundsActivity).presenter).inject(this)
    }

    private fun applyBottomPadding(
        actionButton: PrimaryButton,
        binding: RefundConfirmationBinding
    ) {
        // The padding equals the button height plus its top and bottom margins. For example,
        // height 48 with margins 16 and 8 gives 72, so the scroll content can move clear of the
        // button.
        val actionButtonLayoutParams = actionButton.layoutParams as ViewGroup.MarginLayoutParams
        val bottomMargin = actionButtonLayoutParams.bottomMargin + actionButtonLayoutParams.topMargin
        binding.scrollViewContainer.setPadding(0, 0, 0, actionButton.height + bottomMargin)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefundConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Presenter callbacks that arrive later find a null binding and skip
        // their work.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so the title is restored when this screen becomes visible again.
        controller.setTitle(R.string.refunds_label_refund_successful)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.also {

            it.actionButton.setOnClickListener {
                presenter.onActionClicked()
            }

            // Deferred until after layout, because the button's height is still zero before the
            // first layout pass.
            it.scrollViewContainer.post {
                applyBottomPadding(it.actionButton, it)
            }
        }

        // The presenter is attached before loadRefundData, because loading calls back into the
        // display methods.
        presenter.attach(this)
        presenter.loadRefundData(args.refundData)
    }

    /**
     * The body is empty, so this screen adds no options items.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        //No OptionsMenu here
    }

    override fun navigateUp() {
        // Up navigation takes the same path as the action button, so the presenter decides how the
        // flow ends.
        presenter.onActionClicked()
    }

    override fun onDoneClicked() {
        // Reached from the presenter once the user is done, and the parent then finishes with
        // RESULT_OK.
        controller.navigateUp()
    }

    override fun openUrl(url: String) {
        openExternalUrl(url)
    }

    override fun displayTripSummary(passengers: String?, ticketType: String, bookingReference: String?) {
        binding?.tripSummary?.also { tripSummaryBinding ->
            if (flavourProvider.showTicketTypeFirst()) {
                // In this flavour the ticket type row moves to the top of the summary layout.
                ConstraintUtils.moveViewToIndex(tripSummaryBinding.tripSummaryLayout, tripSummaryBinding.ticketType, 0)
            }

            if (passengers != null) {
                tripSummaryBinding.passengers.setLabelEndText(passengers)
            } else {
                tripSummaryBinding.passengers.isVisible = false
            }
            tripSummaryBinding.ticketType.setLabelEndText(ticketType)
            tripSummaryBinding.bookingReference.setLabelEndText(bookingReference)
            tripSummaryBinding.tripSummaryHeader.setHeaderText(
                getString(
                    when {
                        // Season refunds use the ticket summary header, and all other refunds use
                        // the trip summary header.
                        refundViewModel.isSeasonTicketRefund() -> R.string.header_ticket_summary
                        else -> R.string.header_trip_summary
                    }
                )
            )
        } ?: Logger2.d("Binding was null @RefundConfirmationFragment.displayTripSummary()")
    }

    override fun displayPriceDetails(totalPaid: String, adminFee: String, refundAmount: String) {
        binding?.priceDetails?.also {
            it.compactViewAdminFee.setLabelEndText(adminFee)
            it.compactViewTotalPaid.setLabelEndText(totalPaid)
            it.compactViewRefundAmount.setLabelEndText(refundAmount)
            // A non-null estimate swaps the start label to say that the amount is estimated.
            // Otherwise the layout's own label stays.
            if (refundViewModel.estimatedRefundAmount() != null) {
                it.compactViewRefundAmount.setLabelStartText(getString(R.string.refund_estimated_amount))
            }
        } ?: Logger2.d("Binding was null @RefundConfirmationFragment.displayPriceDetails()")
    }

    override fun displayHeader(
        headline: String,
        ticketName: String,
        caption: List<Pair<String, String?>>
    ) {
        val spannable = SpannableStringBuilder()
        caption.forEach {
            spannable.append(it.first).also { sp ->
                // Only the second part of each caption pair is shown in bold
                val start = sp.length
                it.second?.let { second -> sp.append(second) }
                sp.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    sp.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding?.graphicHeader?.setTexts(headline, ticketName, captionText = spannable)
    }

    override fun showButtonText(message: String) {
        binding?.actionButton?.setButtonText(message)
    }

    override fun displayOutwardJourney(
        outward: String?,
        from: String?,
        to: String?,
        departing: String?,
        arriving: String?,
        isOpenReturn: Boolean,
        lastUsedDate: String?
    ) {
        binding?.tripSummary?.also { tripSummaryBinding ->
            val toText = when {
                // For an open return between different stations, both names go into one two-line
                // string. Otherwise the row shows to, or falls back to from when to is null.
                isOpenReturn && to != from -> getString(R.string.tickets_journey_from_to_break_line, from, to)
                to != null -> to
                else -> from
            }

            tripSummaryBinding.outward.apply {
                val showOutward = outward != null
                visibility = if (showOutward) View.VISIBLE else View.GONE
                setLabelEndText(outward)
                setLabelStartText(getString(when {
                    refundViewModel.isSeasonTicketRefund() -> R.string.season_valid_from_label
                    else -> R.string.label_outward
                }))
            }
            tripSummaryBinding.returnJourney.apply {
                // This row is hidden only when no text could be built. That happens when to and
                // from are both null and the first branch did not apply.
                val showReturn = toText != null
                visibility = if (showReturn) View.VISIBLE else View.GONE
                setLabelEndText(toText)
                setLabelStartText(
                    getString(
                        when {
                            refundViewModel.isSeasonTicketRefund() -> R.string.season_expires_label
                            else -> R.string.label_return
                        }
                    )
                )
            }
            tripSummaryBinding.lastUsedDate.apply {
                // Both null and empty hide the row, so a blank date never shows an empty label.
                val lastValidDateAvaliable = lastUsedDate != null && lastUsedDate.isNotEmpty()
                visibility = if (lastValidDateAvaliable) View.VISIBLE else View.GONE
                setLabelEndText(lastUsedDate)
            }
            tripSummaryBinding.departing.setLabelEndText(departing)
            tripSummaryBinding.arriving.setLabelEndText(arriving)
        }
    }
}
