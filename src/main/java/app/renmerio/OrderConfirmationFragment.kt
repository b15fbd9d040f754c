/*
 * Shows the order or change-of-journey confirmation screen: a header with the ticket name, a trip
 * summary, a price breakdown and an action button. Its arguments (basket, purchase result,
 * optional payment method and flow flag) are read in onViewCreated and passed to the injected
 * presenter. The presenter then calls back into the ReviewOrderView methods here to fill the
 * views. Back press, the toolbar close item, the action button and dialog buttons all lead to
 * presenter calls. The view binding exists only between onCreateView and onDestroyView, so each
 * view update goes through binding? and is skipped when it is null.
 */
package app.renmerio

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import selvodor.SelvoDorView as RalriLinCoordinator
import app.config2.FlavourProvider
import app.ralrilin.ConfirmationModule
import app.ralrilin.di.plus
import viewutils.ConstraintUtils
import app.constraint.ContextResourceUtils
import app.dialog.DialogBuilders
import app.welvimex.load.LoadItsoTicketFragment
import app.welvimex.load.SmartcardErrorDialog
import app.log.Logger2
import app.smartcard.error.Status2
import app.smartcard3.AbstractSmartcardFragment
import app.ticketdetails2.TicketDetailsViewData
import app.ui.BackPressHandler
import app.ui.binding3.RalriLinConfirmationBinding
import app.viewmodel.ScreenViewModel.ScreenEvent
import com.selridex.app.App
import com.selridex.feature.ralrilin.parent.RalriLinActivity
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

class OrderConfirmationFragment :
    AbstractSmartcardFragment(),
    ReviewOrderView,
    BackPressHandler {

    /**
     * Filled by setupFragmentViews. Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: ReviewOrderPresenter
    @Inject lateinit var coordinator: RalriLinCoordinator
    @Inject lateinit var flavourProvider: FlavourProvider

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: RalriLinConfirmationBinding? = null

    /**
     * Read from the arguments once, on first access. With no arguments or no stored flag it is
     * false.
     */
    private val isRalriLinFlow: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_CHANGE_OF_JOURNEY_FLOW) ?: false
    }

    override fun setupFragmentViews() {
        // Builds a subcomponent from the app component with a module that holds this fragment,
        // then injects the three @Inject fields.
        val confirmationModule: ConfirmationModule = ConfirmationModule(this)
        App.getInstance().appComponent
            .plus(confirmationModule)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start, so while it is registered the system back press
        // goes to the presenter instead of popping the screen.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.showProgress()
            }
        }

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setTitle(
                getString(
                    when {
                        activity is UpgradeParentActivity -> R.string.upgrade_confirmation_title
                        isRalriLinFlow -> R.string.change_of_journey_label_change_itinerary_successful
                        else -> R.string.order_confirmation_screen_title
                    }
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RalriLinConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any entries already in the menu, so outside the change-of-journey flow the menu
        // is left empty.
        menu.clear()
        if (isRalriLinFlow) {
            inflater.inflate(R.menu.menu_change_of_journey_confirmation, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close_change_of_journey_confirmation -> {
                presenter.showProgress()
                true
            }
            else -> {
                // Unhandled items return false so that other handlers can process them.
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)

        binding?.let { binding ->
            binding.btnActionText.text = getString(R.string.change_of_journey_cta_button_label)
            binding.actionButton.setOnClickListener {
                presenter.showProgress()
            }
            // Posted so it runs after layout, when the button has a measured height. The scroll
            // content gets bottom padding equal to the button height plus its vertical margins.
            // For example, a height of 120 with margins of 16 and 24 gives 160, so the last rows
            // are not hidden behind the button.
            binding.scrollContainer.post {
                val actionButtonLayoutParams = binding.actionButton.layoutParams as MarginLayoutParams
                val verticalMargin = actionButtonLayoutParams.bottomMargin + actionButtonLayoutParams.topMargin
                binding.scrollContainer.setPadding(0, 0, 0, binding.actionButton.height + verticalMargin)
            }

            // Only non-default flavours tint the header, using toolbarColor resolved from
            // RailAppTheme rather than from the fragment's own theme.
            if (!flavourProvider.isDefaultHeaderColor) {
                binding.graphicHeader.setBackgroundGraphicColor(
                    ContextResourceUtils.resolveColorAttr(
                        ContextThemeWrapper(
                            requireContext(),
                            R.style.RailAppTheme
                        ),
                        R.attr.toolbarColor
                    )
                )
            }
        }

        // The payment method is absent when newInstance got null, so it may be null here. All
        // three are null if there are no arguments.
        val paymentMethod = arguments?.getParcelable<PaymentMethod>(ARG_PAYMENT_METHOD)
        val basketData = arguments?.getParcelable<BasketTicketView.BasketViewState>(ARG_BASKET_DATA)
        val purchaseResultModel = arguments?.getParcelable<PurchaseResultModel>(ARG_PURCHASE_RESULT)
        // The flag is read again from arguments here rather than from isRalriLinFlow; both
        // default to false.
        presenter.showPurchaseResult(
            paymentMethod,
            basketData,
            purchaseResultModel,
            arguments?.getBoolean(ARG_IS_CHANGE_OF_JOURNEY_FLOW) ?: false
        )

        // The purchase result is handed to the presenter before the view is attached.
        presenter.attachView(this)
    }

    override fun showConfirmation(headline: String, ticketName: String, passengerInfo: String, toc: CharSequence?) {
        val spannableString = SpannableStringBuilder()
        // The builder is empty, so this is 0 and the bold span covers the whole ticket name. For a
        // 14-character name the span is [0, 14).
        val spannableStart = spannableString.length
        spannableString.append(ticketName)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableStart,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding?.graphicHeader?.setTexts(headline, spannableString, passengerInfo, toc)
    }

    override fun showReadResult(isSuccess: ScreenEvent) {
        // Only forwards the event; the presenter decides what follows.
        presenter.showBasketUpdate(isSuccess)
    }

    override fun showTermsDialog() {
        // Hides the price breakdown card; showSummary makes it visible again.
        binding?.priceDetails?.root?.visibility = View.GONE
    }

    override fun showEmailError(title: String, message: String) {
        // When the fragment has no context, no dialog is built and dialog is set to null.
        dialog = context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(
                    R.string.error_message_auto_wallet_population_negative_button,
                    { dialog, _ -> dialog.dismiss() }
                )
                .setPositiveButton(
                    R.string.error_message_auto_wallet_population_positive_button,
                    { dialog, _ ->
                        dialog.dismiss()
                        // Dismisses first, then hands over to the presenter. The dialog is not
                        // cancelable, so one of the two buttons must be tapped.
                        presenter.showProgress()
                    }
                )
                .show()
        }
    }

    override fun showRetryPrompt() {
        // Only hides the nectar points view.
        binding?.nectarPoints?.visibility = View.GONE
    }

    override fun showMessage(title: String, message: CharSequence, cancelable: Boolean) {
        // The dialog's callback hides progress through the presenter. cancelable is passed through
        // as given.
        dialog = SmartcardErrorDialog(
            context,
            title,
            message,
            cancelable
        ) { presenter.hideProgress() }.getDialog()
    }

    override fun showSummary(data: TicketDetailsViewData.PriceData) {
        binding?.priceDetails?.let {
            it.root.visibility = View.VISIBLE
            // Each optional row is visible only when its value is non-null. For example, with only
            // trainCost set, the train row and the total are the only rows shown.
            it.trainPrice.visibility = if (data.trainCost != null) View.VISIBLE else View.GONE
            it.firstBusPrice.visibility = if (data.firstBusCost != null) View.VISIBLE else View.GONE
            it.caltaRenPrice.visibility = if (data.caltaRenCost != null) View.VISIBLE else View.GONE
            it.travelCardPrice.visibility = if (data.travelCardCost != null) View.VISIBLE else View.GONE
            it.adminFee.visibility = if (data.adminFee != null) View.VISIBLE else View.GONE
            // The admin fee avoidance message is hidden on every call.
            it.adminFeeAvoidanceMessage.visibility = View.GONE
            it.ticketDifference.visibility = if (data.ticketDifference != null) View.VISIBLE else View.GONE
            it.discountValue.visibility = if (data.discount != null) View.VISIBLE else View.GONE

            data.trainCost?.let { cost -> it.trainPrice.setLabelEndText(cost) }
            data.firstBusCost?.let { cost -> it.firstBusPrice.setLabelEndText(cost) }
            data.caltaRenCost?.let { cost -> it.caltaRenPrice.setLabelEndText(cost) }
            data.travelCardCost?.let { cost -> it.travelCardPrice.setLabelEndText(cost) }
            data.adminFee?.let { fee -> it.adminFee.setLabelEndText(fee) }
            data.ticketDifference?.let { diff -> it.ticketDifference.setLabelEndText(diff) }
            data.discount?.let { discount -> it.discountValue.setLabelEndText(discount) }
            it.totalToPay.setLabelEndText(data.totalToPay)
            // The total row's label switches between refund amount and total paid based on
            // isRefund. Its amount is set on every call.
            it.totalToPay.setLabelStartText(
                if (data.isRefund) {
                    getString(R.string.refund_amount)
                } else {
                    getString(R.string.change_of_journey_total_paid)
                }
            )
        } ?: Logger2.verbose("Binding was null @RefundConfirmationFragment.displayPriceDetails()")
    }

    override fun showAddressForm(
        outward: String?,
        returnJourney: String?,
        departing: String?,
        arriving: String?,
        passengers: String,
        ticketType: String?,
        bookingReference: String?,
        isSeasonTicket: Boolean
    ) {
        // When the binding is gone, nothing is updated and only a verbose log is written.
        binding?.tripSummary?.let { tripSummaryView ->
            if (flavourProvider.showTicketTypeFirst()) {
                // Reorders ticketType within the summary layout when the flavour asks for the
                // ticket type first.
                ConstraintUtils.moveViewToIndex(
                    tripSummaryView.tripSummaryLayout,
                    tripSummaryView.ticketType,
                    ConstraintSet.VISIBLE
                )
            }

            tripSummaryView.outward.apply {
                // Season tickets relabel the outward and return rows as valid-from and valid-to.
                // Other tickets keep the layout's labels.
                if (isSeasonTicket) {
                    setLabelStartText(
                        resources.getString(R.string.order_confirmation_season_validfrom)
                    )
                }
                setLabelEndText(outward)
                // A row is hidden when its text is null or blank, so "  " hides the row just as
                // null does.
                visibility =
                    if (outward == null || outward.isBlank()) View.GONE else View.VISIBLE
            }

            tripSummaryView.returnJourney.apply {
                if (isSeasonTicket) {
                    setLabelStartText(
                        resources.getString(R.string.order_confirmation_season_validto)
                    )
                }
                setLabelEndText(returnJourney)
                visibility =
                    if (returnJourney == null || returnJourney.isBlank()) View.GONE else View.VISIBLE
            }

            tripSummaryView.departing.apply {
                setLabelEndText(departing)
                visibility =
                    if (departing == null || departing.isBlank()) View.GONE else View.VISIBLE
            }

            tripSummaryView.arriving.apply {
                setLabelEndText(arriving)
                visibility =
                    if (arriving == null || arriving.isBlank()) View.GONE else View.VISIBLE
            }

            // Passengers is non-null, and this row is never hidden here.
            tripSummaryView.passengers.setLabelEndText(passengers)

            tripSummaryView.ticketType.apply {
                setLabelEndText(ticketType)
                visibility =
                    if (ticketType == null || ticketType.isBlank()) View.GONE else View.VISIBLE
            }

            tripSummaryView.bookingReference.apply {
                setLabelEndText(bookingReference)
                visibility =
                    if (bookingReference == null || bookingReference.isBlank()) View.GONE else View.VISIBLE
            }
        } ?: Logger2.verbose("Binding was null @RefundConfirmationFragment.displayTripSummary()")
    }

    override fun showPaymentOption(text: String, state: Status2) {
        binding?.apply {
            btnActionText.text = text
            // The state is captured when this method is called. Active hides progress, Inactive
            // shows it, and any other status makes the button do nothing. This replaces the
            // listener set in onViewCreated.
            actionButton.setOnClickListener {
                if (state == Status2.Active) {
                    presenter.hideProgress()
                } else if (state == Status2.Inactive) {
                    presenter.showProgress()
                }
            }
        }
    }

    override fun showVoucherError(error: String?) {
        // What happens depends on the host activity; any other host type is left untouched.
        when (val currentAct = activity) {
            is BottomBarBaseActivity -> {
                // A null error leaves the existing tag unchanged.
                error?.let { viewModel.tag = it }

                // The static tab index is set to -1 before the tabs are reset.
                BottomBarHostActivity.tabIndex = -1
                currentAct.resetTabs()
            }
            is UpgradeParentActivity -> {
                currentAct.finishWithResult(error)
            }
            is RalriLinActivity -> {
                currentAct.finishWithResult(error)
            }
        }
    }

    override fun showEmptyBasket() {
        // Passes the ticket last stored by showDownloadedTicket.
        LoadItsoTicketFragment.showDirect(parentFragmentManager, ticket)
    }

    override fun showSmartcardError(error: AbstractSmartcardFragment.SmartcardError) {
        // The error is paired with the same stored ticket before going to the presenter.
        presenter.showTicket(error, ticket)
    }

    /**
     * Enabling the smartcard continues through the presenter's showProgress, like the back and
     * close paths.
     */
    override fun onSmartcardEnabled() {
        presenter.showProgress()
    }

    override fun showDownloadedTicket(dfTicket: DirectFulfillmentTicket) {
        // Stored so that showEmptyBasket and showSmartcardError can pass it on.
        this.ticket = dfTicket
    }

    override fun setSubmitEnabled(enable: Boolean) {
        binding?.let {
            // With enable true, the button text is hidden and both the loader and the overlay are
            // shown. With false, the text shows and both are hidden.
            it.btnActionText.visibility = if (!enable) View.VISIBLE else View.GONE
            it.itsoLoading.visibility = if (enable) View.VISIBLE else View.GONE
            it.itsoOverlay.visibility = if (!enable) View.GONE else View.VISIBLE
        }
    }

    override fun onBackPressHandled(): Boolean {
        // Handles back the same way as the dispatcher callback in onCreate, returning true every
        // time.
        presenter.showProgress()
        return true
    }

    companion object {
        private const val ARG_PAYMENT_METHOD = "arg_payment_method"

        private const val ARG_BASKET_DATA = "arg_basket_data"

        private const val ARG_PURCHASE_RESULT = "arg_purchase_result"

        /**
         * The same key is read both by the lazy isRalriLinFlow and directly in onViewCreated.
         */
        private const val ARG_IS_CHANGE_OF_JOURNEY_FLOW = "isRalriLinFlow"

        fun newInstance(
            basketData: BasketTicketView.BasketViewState,
            purchaseResult: PurchaseResultModel,
            isRalriLinFlow: Boolean,
            paymentMethod: PaymentMethod?
        ): OrderConfirmationFragment = OrderConfirmationFragment().apply {
            arguments = Bundle().apply {
                // A null payment method is not stored, so it reads back as null.
                paymentMethod?.let { putParcelable(ARG_PAYMENT_METHOD, it) }
                putParcelable(ARG_BASKET_DATA, basketData)
                putParcelable(ARG_PURCHASE_RESULT, purchaseResult)
                putBoolean(ARG_IS_CHANGE_OF_JOURNEY_FLOW, isRalriLinFlow)
            }
        }
    }
}
