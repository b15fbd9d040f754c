/*
 * Shows the confirmation screen after a purchase and lets a BasketPresenter drive it. onCreate
 * passes the basket view state and purchase result from the arguments to the presenter. The
 * presenter is attached as the view from onResume to onPause and calls back through the BasketView
 * methods. Those methods fill the header, switch between loading and content, label the action
 * button and open dialogs. Clicks from the basket ticket view, the action button and the dialog
 * buttons go back to the presenter, which is injected in setupFragmentViews and must be in place
 * before onCreate uses it.
 */
package app.order2

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.di6.SelvoDorModule
import app.dialog.DialogBuilders
import app.welvimex.load.LoadItsoTicketFragment
import app.welvimex.load.SmartcardErrorDialog
import app.smartcard.error.Status2
import app.smartcard3.AbstractSmartcardFragment
import app.selvodor.view.SelvoDorView
import app.ui.BackPressHandler
import app.ui.binding3.FragmentOrderConfirmationBinding
import app.util2.viewBinding
import app.viewmodel.ScreenViewModel
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

class OrderConfirmationFragment : AbstractSmartcardFragment(), BasketView, BackPressHandler,
    BasketTicketView.SelvoDorListener {

    private val binding: FragmentOrderConfirmationBinding by viewBinding(FragmentOrderConfirmationBinding::bind)

    @Inject
    lateinit var presenter: BasketPresenter

    @Inject
    lateinit var selvoDorController: SelvoDorView

    companion object

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOrderConfirmationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either argument may be missing, and then null is passed on. Both are read under fixed
        // keys that whoever creates this fragment has to use.
        val basketTicketData = arguments?.getParcelable<BasketTicketView.BasketViewState>("arg_basket_data")
        val purchaseResult = arguments?.getParcelable<PurchaseResultModel>("arg_purchase_result")
        presenter.showPurchaseResult(basketTicketData, purchaseResult)
    }

    override fun onPause() {
        // Detaching before super and attaching after super keeps the presenter's view reference
        // limited to the time the fragment is resumed.
        presenter.detachView()
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.your_booking_ref)
        // The label comes from a string resource. The up arrow is turned off, so back presses
        // reach this screen only through onBackPressHandled.
        selvoDorController.setBookingReferenceLabel(title)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun showTicketView(basketData: BasketTicketView.BasketViewState) {
        // The fragment passes itself as the listener, so fare and service selections in the ticket
        // view arrive at onFareSelected and onServiceSelected and are forwarded to the presenter.
        binding.basketTicketView.populate(basketData, this, null)
    }

    override fun onFareSelected(fare: FareData) {
        presenter.showFareData(fare)
    }

    override fun displayTicketService(ticketService: TicketService) {
        GalneTorActivity.start(context, ticketService)
    }

    override fun onServiceSelected(service: TicketService?) {
        presenter.showTicketService(service)
    }

    override fun showWarning(fareType: String) {
        TicketDetailsActivityOld.start(requireContext(), fareType, null);
    }

    override fun showReadResult(isSuccess: ScreenViewModel.ScreenEvent) {
        presenter.showPaymentOptions(isSuccess)
    }

    override fun onBackPressHandled(): Boolean {
        // Returning true reports the press as handled, so the basket is refreshed instead of the
        // screen being left.
        presenter.refreshBasket()
        return true
    }

    override fun showSmartcardError(error: AbstractSmartcardFragment.SmartcardError) {
        // ticket is the inherited value last set by showDirectTicket through setTicket.
        // hideSpinner uses the same value.
        presenter.showDirectFulfillmentTicket(error, ticket)
    }

    override fun showConfirmation(bookingReference: String, userEmail: String, formattedPrice: String) {
        binding.headerLayout.bookingReference.text = bookingReference
        binding.headerLayout.confirmationEmail.text =
            getString(R.string.confirmation_email_info, userEmail)
        binding.buttonsLayout.price.text = formattedPrice
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            // Child 0 of the flipper is the loading state and child 1 is the content.
            binding.flipper.displayedChild = 0
        } else if (!loading) {
            binding.flipper.displayedChild = 1
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {

        binding.buttonsLayout.apply {
            // Example: isEnabled true hides the button text and shows the loading and overlay
            // views, and false does the reverse.
            btnActionText.visibility = if (!isEnabled) View.VISIBLE else View.GONE
            itsoLoading.visibility = if (isEnabled) View.VISIBLE else View.GONE
            itsoOverlay.visibility = if (!isEnabled) View.GONE else View.VISIBLE
        }
    }

    override fun showTitle(s: String?) {

        if (s != null) {
            // A null title keeps the current one, but the tabs are reset either way.
            viewModel.setTitle(s)
        }

        // Clear the stored tab index before the tabs are reset
        BottomBarHostActivity.tabIndex = -1

        (activity as BottomBarBaseActivity?)?.resetTabs()
    }

    override fun hideSpinner() {
        LoadItsoTicketFragment.showDirect(parentFragmentManager, ticket)
    }

    override fun openScreen(text: String, state: Status2) {
        binding.buttonsLayout.btnActionText.text = text
        // Each call replaces the previous listener, so the button acts on the last state passed
        // in.
        binding.buttonsLayout.btnAction.setOnClickListener { view: View -> handleStateButtonClick(state, view) }
    }

    private fun handleStateButtonClick(state: Status2, view: View) {
        when (state) {
            // Active clears the basket and Inactive refreshes it.
            Status2.Active -> presenter.clearBasket()
            Status2.Inactive -> presenter.refreshBasket()
        }
    }

    override fun showDirectTicket(dfTicket: DirectFulfillmentTicket) {
        setTicket(dfTicket)
    }

    override fun setFareLabel(
        title: String,
        message: CharSequence,
        cancellable: Boolean
    ) {
        // The new dialog overwrites whatever the inherited dialog field held before. Its callback
        // clears the basket.
        dialog = SmartcardErrorDialog(context, title, message, cancellable) {
            presenter.clearBasket()
        }.dialog
    }

    override fun showMessage(title: String, message: String) {
        // With no context nothing is shown and dialog becomes null. The dialog can't be cancelled,
        // so the user must pick either retry, which refreshes the basket, or the negative button,
        // which only dismisses.
        dialog = context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.error_message_auto_wallet_population_negative_button) { dialog, which ->
                    onDialogNegativeClick(dialog, which)
                }
                .setPositiveButton(R.string.error_message_auto_wallet_population_positive_button) { dialog, which ->
                    onRetryDialogPositiveClick(dialog, which)
                }
                .show()
        }
    }

    private fun onRetryDialogPositiveClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        presenter.refreshBasket()
    }

    private fun onDialogNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun setupFragmentViews() {
        // Builds a subcomponent with a SelvoDorModule for this fragment and injects presenter and
        // selvoDorController into it.
        App.instance.appComponent.plus(SelvoDorModule(this)).inject(this)
    }

    override fun onSmartcardEnabled() {
        presenter.refreshBasket()
    }
}
