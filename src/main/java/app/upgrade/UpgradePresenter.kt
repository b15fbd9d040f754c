/*
 * Drives a fare-upgrade screen by storing the chosen fare class, ticket type, fares and services,
 * turning them into labels and flags, and rendering an UpgradeViewState for the view.
 * showUpgradeOptions must run before refreshView, because rendering reads only the stored fields.
 * The selection setters then toggle the outward and return legs and keep retry visibility in step.
 * The no-argument showUpgradeError books the selected legs through SelvoDorService with RxJava and
 * shows progress while the request runs. A successful result with data goes to the view's
 * showFareDetails, and every other outcome opens an error summary with a server message or a
 * default one.
 */
package app.upgrade

import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationResult
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.selvodor.TicketSelected
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.NonUpgradableFare
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.southwesttrains.journeyplanner.R
import app.styleable.BasePresenter
import app.tickets.repository.SelvoDorService
import app.config2.ResourceProvider
import app.schedulers.SchedulerProvider
import app.navigation3.NavigationHost

class UpgradePresenter(
    private val resourceProvider: ResourceProvider,
    private val postSalesRepository: SelvoDorService,
    private val schedulerProvider: SchedulerProvider,
    private val analytics: NavigationHost,
) : BasePresenter<UpgradeView>(), UpgradeNavigator {

    /**
     * These fields persist across calls, and showUpgradeOptions overwrites only the ones its
     * branch touches, so values from an earlier call can carry over.
     */
    private var fareClassType: FareClassType? = null
    private var ticketType: TicketType? = null
    private var outwardFare: UpgradeableFare? = null
    private var returnFare: UpgradeableFare? = null
    private var outwardService: TicketService? = null
    private var returnService: TicketService? = null
    private var outwardLabel: String? = null
    private var outwardDate: String? = null
    private var outwardUpgradeable: Boolean = false
    private var outwardSelected: Boolean = false
    private var returnLabel: String? = null
    private var returnDate: String? = null
    private var returnUpgradeable: Boolean = false
    private var returnSelected: Boolean = false
    private var hasReturnLeg: Boolean = false

    override fun attachView(view: UpgradeView) {
        super.attachView(view)
        // Attaching a view only triggers dismiss on the NavigationHost; nothing is rendered here.
        dismissNavigation()
    }

    override fun showUpgradeError() {
        // Clearing first disposes any earlier booking subscription, so repeated calls leave only
        // the latest request running and an older one cannot deliver a late result.
        compositeDisposable.clear()
        // Unselected legs become null in the TicketRequest; e.g. with only outwardSelected true,
        // the request holds the outward TicketSelected and a null return. Work runs on the io
        // scheduler and callbacks run on the main thread, where the view is touched.
        compositeDisposable.add(
            postSalesRepository
                .bookTicket(TicketRequest(outwardSelvoDor(), returnSelvoDor()))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.setProgressVisible(true) }
                .subscribe(
                    { result ->
                        when {
                            // Success goes to handleReservationResult, a graceful error shows the
                            // first server error description, and any other result shows the
                            // default message.
                            result.isSuccessful -> handleReservationResult(result)
                            result.isErrorGraceful -> handleTicketError(result)
                            else -> showUpgradeError(message = null, isGraceful = true)
                        }
                        // Progress is hidden only after the result has been routed, in both the
                        // success and the failure callback.
                        view?.setProgressVisible(false)
                    },
                    { throwable ->
                        showUpgradeError(message = null, isGraceful = true)
                        view?.setProgressVisible(false)
                    }
                )
        )
    }

    override fun showUpgradeOptions(
        fareClassType: FareClassType,
        ticketType: TicketType?,
        outwardFare: UpgradeableFare?,
        returnFare: UpgradeableFare?,
        outwardService: TicketService?,
        returnService: TicketService?,
    ) {
        this.fareClassType = fareClassType
        this.ticketType = ticketType
        this.outwardFare = outwardFare
        this.returnFare = returnFare
        this.outwardService = outwardService
        this.returnService = returnService

        // RETURN and OPEN_RETURN are shown as one combined leg. E.g. outward formattedDate "A" and
        // return formattedDate "B" give the outward date "A to B", using the localized "to"
        // string; a blank or missing return date leaves just "A". returnLabel, returnDate and
        // returnUpgradeable are not written in this branch.
        if (ticketType == TicketType.RETURN || ticketType == TicketType.OPEN_RETURN) {
            val outwardFareDate = outwardFare?.formattedDate.orEmpty()
            val fromToDate = StringBuilder(outwardFareDate)

            val returnFareDate = returnFare?.formattedDate
            if (!returnFareDate.isNullOrBlank()) {
                fromToDate.append(" ${resourceProvider.getString(R.string.to)} $returnFareDate")
            }

            outwardLabel = resourceProvider.getString(R.string.return_journey)
            outwardDate = fromToDate.toString()
            // In this branch the combined leg is marked upgradeable whatever the outward fare's
            // type.
            outwardUpgradeable = true
            hasReturnLeg = false
        } else {
            // For other ticket types each leg is filled only when its fare is present, and a
            // NonUpgradableFare makes that leg not upgradeable.
            outwardFare?.let {
                outwardLabel = resourceProvider.getString(R.string.outward)
                outwardDate = it.formattedDate
                outwardUpgradeable = it !is NonUpgradableFare
            }

            returnFare?.let {
                returnLabel = resourceProvider.getString(R.string.return_trip)
                returnDate = it.formattedDate
                // A return fare on a SINGLE ticket still gets a label and a date, but hasReturnLeg
                // stays false.
                hasReturnLeg = ticketType != TicketType.SINGLE
                returnUpgradeable = it !is NonUpgradableFare
            }
        }
    }

    /**
     * Only a true value dismisses the dialog; false is ignored and nothing is stored.
     */
    override fun setFareSelectionEnabled(selected: Boolean) {
        if (selected) {
            view?.dismissDialog()
        }
    }

    override fun showUpgradeConfirmation() {
        view?.dismissDialog()
    }

    /**
     * The stored flags also decide which legs go into the booking request, and retry is shown
     * while at least one leg is selected.
     */
    override fun setUpgradeButtonEnabled(selected: Boolean) {
        outwardSelected = selected
        // A return ticket upgrades both legs together.
        if (ticketType == TicketType.RETURN || ticketType == TicketType.OPEN_RETURN) {
            returnSelected = selected
        }
        view?.setRetryVisible(isAnySelected())
    }

    override fun setOutwardLoading(selected: Boolean) {
        // Sets only returnSelected, then recomputes retry visibility the same way as the outward
        // setter.
        returnSelected = selected
        view?.setRetryVisible(isAnySelected())
    }

    override fun setReturnLoading(selected: Boolean) {
        // Passes the support page string resource to showErrorMessage on every call, then
        // dismisses the dialog only when selected is true.
        view?.showErrorMessage(resourceProvider.getString(R.string.url_booking_enquiries_support_page))
        if (selected) {
            view?.dismissDialog()
        }
    }

    fun dismissNavigation() {
        analytics.dismiss()
    }

    /**
     * Rebuilds and renders the upgrade view state when a view attaches.
     */
    override fun refreshView() {
        // The price is hidden before rendering, and retry visibility is recomputed from the stored
        // selection so that a re-render keeps it in step.
        view?.apply {
            setPriceVisible(false)
            renderUpgradeOptions()
            setRetryVisible(isAnySelected())
        }
    }

    private fun renderUpgradeOptions() {
        view?.apply {
            // Price labels and to-pay suffixes are null when the matching fare is null.
            val outwardPriceLabel = outwardFare?.displayPrice
            val outwardToPaySuffix = outwardFare?.getToPaySuffix()
            val returnPriceLabel = returnFare?.displayPrice
            val returnToPaySuffix = returnFare?.getToPaySuffix()

            // Only FIRST_CLASS and STANDARD_PREMIUM build a state; any other class, or a null one
            // before showUpgradeOptions has run, passes null to setNavigator.
            val navigationModel = when (fareClassType) {
                FareClassType.FIRST_CLASS -> buildFirstClassViewModel(
                    ticketType = ticketType,
                    outwardLabel = outwardLabel,
                    outwardDate = outwardDate,
                    outwardUpgradeable = outwardUpgradeable,
                    outwardSelected = outwardSelected,
                    returnLabel = returnLabel,
                    returnDate = returnDate,
                    hasReturnLeg = hasReturnLeg,
                    returnUpgradeable = returnUpgradeable,
                    returnSelected = returnSelected,
                    outwardPriceLabel = outwardPriceLabel,
                    returnPriceLabel = returnPriceLabel,
                    outwardToPaySuffix = outwardToPaySuffix,
                    returnToPaySuffix = returnToPaySuffix
                )
                FareClassType.STANDARD_PREMIUM -> buildStandardPremiumViewModel(
                    ticketType = ticketType,
                    outwardLabel = outwardLabel,
                    outwardDate = outwardDate,
                    outwardUpgradeable = outwardUpgradeable,
                    outwardSelected = outwardSelected,
                    returnLabel = returnLabel,
                    returnDate = returnDate,
                    hasReturnLeg = hasReturnLeg,
                    returnUpgradeable = returnUpgradeable,
                    returnSelected = returnSelected,
                    outwardPriceLabel = outwardPriceLabel,
                    returnPriceLabel = returnPriceLabel,
                    outwardToPaySuffix = outwardToPaySuffix,
                    returnToPaySuffix = returnToPaySuffix
                )
                else -> null
            }

            setNavigator(navigationModel)
        }
    }

    /**
     * The suffix appears only when the fare has a toPayPence amount and isTotalToPay is true; e.g.
     * toPayPence set with isTotalToPay false yields null.
     */
    private fun UpgradeableFare.getToPaySuffix() = if (toPayPence != null && isTotalToPay) {
        resourceProvider.getString(R.string.select_service_card_to_pay_suffix)
    } else null

    /**
     * Both builders pass the stored values through unchanged and differ only in their header,
     * title and benefit resources.
     */
    private fun buildFirstClassViewModel(
        ticketType: TicketType?,
        outwardLabel: String?,
        outwardDate: String?,
        outwardUpgradeable: Boolean,
        outwardSelected: Boolean,
        returnLabel: String?,
        returnDate: String?,
        hasReturnLeg: Boolean,
        returnUpgradeable: Boolean,
        returnSelected: Boolean,
        outwardPriceLabel: String?,
        returnPriceLabel: String?,
        outwardToPaySuffix: String?,
        returnToPaySuffix: String?,
    ): UpgradeViewState {
        // confirmLabel needs both legs upgradeable. A return ticket on a fresh presenter keeps
        // returnUpgradeable false, so it gets confirm_your_upgrade. The subtitle uses the single
        // text only for SINGLE, so a null ticket type gets the return text.
        return UpgradeViewState(
            headerDrawable = R.drawable.background_header_secondary_first_class,
            titleLabel = R.string.what_do_you_get_with_first_class,
            confirmLabel = if (outwardUpgradeable && returnUpgradeable)
                R.string.choose_to_upgrade_first_class_label
            else
                R.string.confirm_your_upgrade,
            subtitleLabel = if (ticketType == TicketType.SINGLE)
                R.string.our_first_class_single_includes
            else
                R.string.our_first_class_return_includes,
            firstBenefitLabel = R.string.ticket_selection_empty_state_extra_1_first_class,
            secondBenefitLabel = R.string.ticket_selection_empty_state_extra_2_first_class,
            thirdBenefitLabel = R.string.ticket_selection_empty_state_extra_3_first_class,
            outwardLabel = outwardLabel,
            outwardDate = outwardDate,
            outwardUpgradeable = outwardUpgradeable,
            outwardSelected = outwardSelected,
            returnLabel = returnLabel,
            returnDate = returnDate,
            hasReturnLeg = hasReturnLeg,
            returnUpgradeable = returnUpgradeable,
            returnSelected = returnSelected,
            outwardPriceLabel = outwardPriceLabel,
            outwardToPaySuffix = outwardToPaySuffix,
            returnPriceLabel = returnPriceLabel,
            returnToPaySuffix = returnToPaySuffix
        )
    }

    private fun buildStandardPremiumViewModel(
        ticketType: TicketType?,
        outwardLabel: String?,
        outwardDate: String?,
        outwardUpgradeable: Boolean,
        outwardSelected: Boolean,
        returnLabel: String?,
        returnDate: String?,
        hasReturnLeg: Boolean,
        returnUpgradeable: Boolean,
        returnSelected: Boolean,
        outwardPriceLabel: String?,
        returnPriceLabel: String?,
        outwardToPaySuffix: String?,
        returnToPaySuffix: String?,
    ): UpgradeViewState {
        // Standard premium lists two benefits, so thirdBenefitLabel is null; the confirm and
        // subtitle rules match the first-class builder.
        return UpgradeViewState(
            headerDrawable = R.drawable.background_header_secondary_std_premium,
            titleLabel = R.string.what_do_you_get_with_standard_premium,
            confirmLabel = if (outwardUpgradeable && returnUpgradeable)
                R.string.choose_to_upgrade_standard_premium_label
            else
                R.string.confirm_your_upgrade,
            subtitleLabel = if (ticketType == TicketType.SINGLE)
                R.string.our_standard_premium_single_includes
            else
                R.string.our_standard_premium_return_includes,
            firstBenefitLabel = R.string.ticket_selection_empty_state_extra_1_std_premium,
            secondBenefitLabel = R.string.ticket_selection_empty_state_extra_2_std_premium,
            thirdBenefitLabel = null,
            outwardLabel = outwardLabel,
            outwardDate = outwardDate,
            outwardUpgradeable = outwardUpgradeable,
            outwardSelected = outwardSelected,
            returnLabel = returnLabel,
            returnDate = returnDate,
            hasReturnLeg = hasReturnLeg,
            returnUpgradeable = returnUpgradeable,
            returnSelected = returnSelected,
            outwardPriceLabel = outwardPriceLabel,
            outwardToPaySuffix = outwardToPaySuffix,
            returnPriceLabel = returnPriceLabel,
            returnToPaySuffix = returnToPaySuffix
        )
    }

    private fun isAnySelected() = outwardSelected || returnSelected

    /**
     * A leg enters the booking request only if its fare exists and the leg is selected, and it is
     * sent as the fare's serviceId and fareId.
     */
    private fun outwardSelvoDor() = outwardFare?.takeIf { outwardSelected }?.let { fare ->
        TicketSelected(fare.serviceId, fare.fareId)
    }

    private fun returnSelvoDor() = returnFare?.takeIf { returnSelected }?.let { fare ->
        TicketSelected(fare.serviceId, fare.fareId)
    }

    private fun handleTicketError(ticket: TicketAndReservationResult) {
        // Only the first error's description is shown, and the dialog is flagged graceful. An
        // empty error list gives null, which falls back to the default message.
        showUpgradeError(ticket.getErrors().firstOrNull()?.errorDesc, true)
    }

    private fun handleReservationResult(ticket: TicketAndReservationResult) {
        // Services are passed only for selected legs, so an unselected leg reaches the view as
        // null.
        val ticketAndReservation = ticket.data
        // Falls back to the error path when there is no data or no attached view.
        ticketAndReservation?.let { safeTicket ->
            view?.showFareDetails(
                ticketType,
                safeTicket,
                outwardService.takeIf { outwardSelected },
                returnService.takeIf { returnSelected }
            )
        } ?: {
            // The elvis branch is a lambda invoked at once by the trailing (), so
            // handleTicketError runs whenever the let yields null.
            handleTicketError(ticket)
        }()
    }

    private fun showUpgradeError(message: String?, isGraceful: Boolean) {
        // Nothing is shown when no view is attached. A null message falls back to the default
        // error text, while the title and button labels always come from resources.
        view?.showSummary(
            resourceProvider.getString(R.string.upgrade_dialog_error_title),
            message ?: resourceProvider.getString(R.string.upgrade_dialog_error_message),
            resourceProvider.getString(R.string.upgrade_dialog_error_negative_button),
            resourceProvider.getString(R.string.upgrade_dialog_error_positive_button),
            isGraceful
        )
    }
}
