/*
 * Shows a bottom sheet of payment options, driven by an injected presenter through the
 * PaymentCardsView callbacks. onCreate injects the fields, and onViewCreated wires the adapter and
 * its click handling. onResume attaches the presenter, loads the cards and resumes any pending
 * payment; onPause detaches it again. A click on an existing option stores it in selectedResult
 * and dismisses the sheet, and onDismiss then reports it to the listener. Adding a card only hides
 * the sheet, and alertDialog keeps the latest confirmation dialog so that onStop can close it.
 */
package app.paymentcards.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BrowserLauncher
import app.dialog.DialogBuilders
import app.dialog.ErrorDialogs
import app.injection2.MyAccountConfigProvider
import app.module.FragmentDependencies
import app.module.plus
import selvodor.SelvoDorView
import app.util2.viewBinding
import com.selridex.app.App
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import app.ui.binding3.PaymentCardsDialogBinding as FragmentPaymentCardsDialogBinding
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.net.models.UserFriendlyException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject
import payment.cards.CojPaymentCardItem
import payment.cards.GooglePayItem
import payment.cards.NewCardItem
import payment.cards.NewCardItemCoj
import payment.cards.PayPalItem
import payment.cards.PaymentItemAdapter
import payment.cards.SelectableItem
import payment.cards.buildCojItems
import payment.cards.buildPlaceholderItems
import payment.webview.PaymentWebViewFragment

/**
 * purchaseRequest is forwarded to the presenter only when it is not null. The two flags are passed
 * unchanged to buildCojItems.
 */
open class PaymentCardsDialog(
    private val purchaseRequest: PurchaseRequestModel? = null,
    private val isSavingAllowed: Boolean = false,
    private val isPayWithoutSaving: Boolean = false,
) : BottomSheetDialogFragment(), PaymentCardsView {

    /**
     * The binding is read only in onViewCreated and showLoading, which run after onCreateView has
     * inflated the layout.
     */
    private val binding: FragmentPaymentCardsDialogBinding by viewBinding(FragmentPaymentCardsDialogBinding::bind)

    /**
     * The injected fields are lateinit. Reading one before setupInjection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PaymentCardsPresenterBase

    @Inject
    lateinit var paymentCardsAdapter: PaymentItemAdapter

    @Inject
    lateinit var selvoDorController: SelvoDorView

    @Inject
    lateinit var myAccountConfigProvider: MyAccountConfigProvider

    /**
     * This holds the option that onDismiss reports; null means nothing is reported.
     */
    private var selectedResult: SelectableItem? = null
    /**
     * Only the most recently shown dialog is kept, because each show method overwrites this field.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * The layout is inflated with attachToRoot set to false, because the fragment framework adds
     * the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentPaymentCardsDialogBinding.inflate(inflater, container, false).root

    private fun setupInjection() {
        // This builds a child component from the application component with FragmentDependencies
        // for this fragment, then passes the fragment to its registerReceiver.
        App.getInstance().getAppComponent().plus(FragmentDependencies(this)).registerReceiver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that the presenter and adapter are set before onViewCreated reads
        // them.
        setupInjection()
    }

    override fun onPause() {
        // The presenter is detached before super.onPause, so it has no view while the sheet is
        // paused.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // attachView comes first, so presenter calls back into this view find it attached. Every
        // resume reloads the cards.
        presenter.attachView(this)
        presenter.loadPaymentCards()
        presenter.resumePendingPayment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackScreenView()

        // With no purchase request, the presenter is never given one from here.
        purchaseRequest?.let {
            presenter.setPurchaseRequest(it)
        }

        setHasOptionsMenu(true)

        // The three option types store the click and dismiss the sheet. The new-card types clear
        // the selection, so onDismiss reports nothing for them.
        paymentCardsAdapter.setOnItemClickListener {
            when (it) {
                is GooglePayItem -> {
                    selectedResult = it
                    dismiss()
                }
                is PayPalItem -> {
                    selectedResult = it
                    dismiss()
                }
                is CojPaymentCardItem -> {
                    selectedResult = it
                    dismiss()
                }
                is NewCardItem, is NewCardItemCoj -> {
                    selectedResult = null
                    // The sheet is hidden, not dismissed, so the fragment stays alive for the
                    // add-card flow.
                    dialog?.hide()
                    presenter.onAddCardRequested()
                }
            }
        }

        binding.paymentCardList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentCardsAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu that is passed in removes every item from it while this fragment takes
        // part in the options menu.
        menu.clear()
    }

    /**
     * Dismissing runs onDismiss, which reports whatever selectedResult holds at that moment.
     */
    override fun navigateBack() = dismiss()

    fun closeDialog() {
        // This calls the BottomSheetDialogFragment dismiss directly, so an override of dismiss in
        // a subclass of this open class is skipped.
        super.dismiss()
    }

    override fun onStop() {
        // Only a dialog that is still showing is dismissed, so none stays on screen after the
        // fragment stops.
        alertDialog?.let {
            if (it.isShowing) {
                alertDialog?.dismiss()
            }
        }
        super.onStop()
    }

    // Reports the item picked before closing to the listener.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // For example, a CojPaymentCardItem leads to onPaymentCardSelected with its cardData. A
        // null selection, any other type or a null listener leads to no callback.
        when(selectedResult) {
            is GooglePayItem -> {
                listener?.onPaymentCompleted()
            }
            is PayPalItem -> {
                listener?.onPaymentCancelled()
            }
            is CojPaymentCardItem -> {
                // The explicit cast is needed because selectedResult is a mutable property, so
                // Kotlin cannot smart-cast it.
                listener?.onPaymentCardSelected((selectedResult as CojPaymentCardItem).cardData)
            }
        }
    }

    override fun showPaymentCards(paymentCards: List<PaymentCardModel>) {
        // The list built from the cards and both constructor flags replaces the adapter's items as
        // an array.
        paymentCardsAdapter.setItems(
            buildCojItems(paymentCards, isSavingAllowed, isPayWithoutSaving).toTypedArray()
        )
    }

    override fun showNoPaymentCards() {
        // With no saved cards, placeholder items take the place of the card list.
        paymentCardsAdapter.setItems(
            buildPlaceholderItems().toTypedArray()
        )
    }

    override fun showLoading(isLoading: Boolean) {
        // The overlay and the list are toggled in opposite ways, so exactly one of them is
        // visible.
        binding.progressOverlay.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.paymentCardList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun openEnrollmentPage(
        purchaseRequestModel: PurchaseRequestModel,
        agreement: EnrollPaymentCardResponse.EnrollAgreement?,
        isNewCard: Boolean,
    ) {
        // The enrollment web page opens with the localized title. The sheet is then hidden, so its
        // listener and selection survive until it resumes.
        selvoDorController.openScreen(
            PaymentWebViewFragment.newInstanceForEnroll(
                agreement,
                purchaseRequestModel,
                isNewCard,
                getString(R.string.payment_webpage_title)
            )
        )
        dialog?.hide()
    }

    override fun showSaveCardDialog() {
        // If the fragment has no context, no dialog is built and alertDialog becomes null.
        alertDialog = context?.let {
            // The positive button restarts adding a card, and the negative button pays with the
            // card without saving it. setCancelable(false) means back or an outside tap cannot
            // close the dialog, so one of the buttons must be chosen.
            DialogBuilders.createBuilder(it)
                .setTitle(R.string.payment_cards_save_card_dialog_title)
                .setMessage(R.string.payment_cards_save_card_dialog_message)
                .setPositiveButton(R.string.payment_cards_save_card_dialog_positive_button) { _, _ ->
                    presenter.onAddCardRequested()
                }
                .setNegativeButton(R.string.payment_cards_save_card_dialog_negative_button) { dialog, _ ->
                    presenter.payWithCard()
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showPayWithoutSavingDialog() {
        alertDialog = context?.let {
            // Here the positive button pays with the card, and the negative button only closes the
            // dialog.
            DialogBuilders.createBuilder(it)
                .setTitle(R.string.payment_cards_pay_without_saving_dialog_title)
                .setMessage(R.string.payment_cards_pay_without_saving_dialog_message)
                .setPositiveButton(R.string.payment_cards_pay_without_saving_dialog_positive_button) { _, _ ->

                    presenter.payWithCard()
                }
                .setNegativeButton(R.string.payment_cards_pay_without_saving_dialog_negative_button) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }

    }

    override fun openLink() {
        // If no URL is configured, nothing happens.
        val url = myAccountConfigProvider.paymentDetailsUrl()

        if (url != null) {
            // requireContext throws IllegalStateException if the fragment is not attached.
            BrowserLauncher().openInBrowser(requireContext(), url)
        }
    }

    override fun showPaymentFailedDialog() {
        alertDialog = context?.let {
            // This dialog offers only a close button and cannot be cancelled any other way.
            DialogBuilders.createBuilder(it)
                .setTitle(R.string.payment_cards_payment_failed_dialog_title)
                .setMessage(R.string.payment_cards_payment_failed_dialog_message)
                .setPositiveButton(R.string.payment_cards_payment_failed_positive_button) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * onDismiss calls these methods, picking one by the type of the stored selection.
     */
    interface Listener {
        fun onPaymentCompleted()
        fun onPaymentCancelled()
        fun onPaymentCardSelected(paymentCard: PaymentCardModel)
    }

    fun showError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        positiveAction: (() -> Unit)?,
        negativeAction: (() -> Unit)?,
    ) {
        // Either action may be null, and both are passed unchanged to ErrorDialogs.
        ErrorDialogs.showFragmentErrorWithActions(this, userFriendlyException, title, message, positiveAction, negativeAction)
    }

    /**
     * If no listener is set, onDismiss still runs but nothing is reported.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * A caller can preset what onDismiss reports. A later item click overwrites it, and a new-card
     * click clears it.
     */
    fun setSelectedItem(selectedItem: SelectableItem?) {
        selectedResult = selectedItem
    }
}
