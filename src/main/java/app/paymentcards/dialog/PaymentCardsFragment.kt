/*
 * Shows the saved payment cards for one purchase and acts as the passive view for a presenter that
 * owns all payment decisions. The purchase request arrives as a Parcelable argument and is handed
 * to the presenter when the view is created. List clicks, dialog buttons and lifecycle events are
 * forwarded to the presenter, which calls back to fill the list, show dialogs, toggle loading or
 * open pages. The presenter is attached in onResume and detached in onPause, so its view callbacks
 * reach this fragment only while it is resumed.
 */
package app.paymentcards.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selridex.app.App
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.FragmentPaymentCardsBinding
import app.util2.viewBinding
import app.ui.BaseFragment
import app.dialog.DialogBuilders
import app.module.FragmentDependencies
import app.module.plus
import selvodor.SelvoDorView
import app.injection2.MyAccountConfigProvider
import payment.cards.AccountLinkFooterItem
import payment.cards.NewCardItem
import payment.cards.PaymentCardItem
import payment.cards.PaymentItemAdapter
import payment.cards.buildItems
import payment.cards.buildPlaceholderItems
import payment.webview.PaymentWebViewFragment
import javax.inject.Inject

class PaymentCardsFragment : BaseFragment(), PaymentCardsView {

    companion object {

        private const val PURCHASE_REQUEST_MODEL = "purchase_request_model"

        /**
         * Callers must use this factory so the purchase request survives fragment recreation
         * inside the arguments bundle.
         */
        fun newInstance(purchaseRequestModel: PurchaseRequestModel): PaymentCardsFragment {
            val fragment = PaymentCardsFragment()

            val extras = Bundle()
            extras.putParcelable(PURCHASE_REQUEST_MODEL, purchaseRequestModel)
            fragment.arguments = extras

            return fragment
        }
    }

    @Inject lateinit var presenter: PaymentCardsPresenterBase
    @Inject lateinit var paymentCardsAdapter: PaymentItemAdapter
    @Inject lateinit var selvoDorController: SelvoDorView
    @Inject lateinit var myAccountConfigProvider: MyAccountConfigProvider
    private val binding by viewBinding(FragmentPaymentCardsBinding::bind)

    override fun setupFragmentViews() {
        // The @Inject fields below are lateinit, so this call has to fill them before any of them
        // is first read.
        App.getInstance().appComponent.plus(FragmentDependencies(this)).registerObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; the binding delegate binds to this view later through
        // FragmentPaymentCardsBinding::bind.
        return FragmentPaymentCardsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get purchaserequest model
        arguments?.getParcelable<PurchaseRequestModel>(PURCHASE_REQUEST_MODEL)?.let {
            // Without arguments or a stored model the presenter keeps a null request, and its
            // card-payment actions then do nothing.
            presenter.setPurchaseRequest(it)
        }

        selvoDorController.setToolbarTitle(getString(R.string.payment_cards_title))
        // Needed so onCreateOptionsMenu is called, where the menu is emptied.
        setHasOptionsMenu(true)

        // Item types other than the three below are ignored on click.
        paymentCardsAdapter.setOnItemClickListener { item ->
            when (item) {
                is PaymentCardItem -> presenter.payWithSavedCard(item.cardData)
                is NewCardItem -> presenter.onSaveCardRequested()
                is AccountLinkFooterItem -> presenter.onOpenPaymentWebpage()
            }
        }

        binding.paymentCardList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentCardsAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by other components so this screen shows no menu entries.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // attachView must come first because the presenter drops view calls while detached; the
        // pending payment is resumed before loading cards so its in-progress flag keeps the loader
        // visible after the card list arrives.
        presenter.run {
            attachView(this@PaymentCardsFragment)
            resumePendingPayment()
            loadPaymentCards()
        }
    }

    override fun onPause() {
        // Detaching before super.onPause stops presenter results from reaching a paused view.
        presenter.detachView()
        super.onPause()
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun showPaymentCards(paymentCards: List<PaymentCardModel>) {
        paymentCardsAdapter.setItems(buildItems(paymentCards).toTypedArray())
    }

    override fun showNoPaymentCards() {
        paymentCardsAdapter.setItems(buildPlaceholderItems().toTypedArray())
    }

    override fun showPaymentFailedDialog() {
        // The dialog is kept in the inherited dialog property and is null when there is no
        // context, in which case nothing is shown; it is not cancelable, so only its button closes
        // it.
        dialog = context?.let { context ->
            DialogBuilders.createBuilder(context)
                .setTitle(R.string.payment_cards_payment_failed_dialog_title)
                .setMessage(R.string.payment_cards_payment_failed_dialog_message)
                .setPositiveButton(R.string.payment_cards_payment_failed_positive_button, ::dismissPaymentFailedDialog)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Confirming pays with a new card without saving it; declining only closes the dialog.
     */
    override fun showPayWithoutSavingDialog() {
        dialog = context?.let { context ->
            DialogBuilders.createBuilder(context)
                .setTitle(R.string.payment_cards_pay_without_saving_dialog_title)
                .setMessage(R.string.payment_cards_pay_without_saving_dialog_message)
                .setPositiveButton(R.string.payment_cards_pay_without_saving_dialog_positive_button, ::onPayWithoutSavingConfirmed)
                .setNegativeButton(R.string.payment_cards_pay_without_saving_dialog_negative_button, ::dismissPayWithoutSavingDialog)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Confirming enrolls a new card to save it; declining pays without saving and then closes the
     * dialog.
     */
    override fun showSaveCardDialog() {
        dialog = context?.let { context ->
            DialogBuilders.createBuilder(context)
                .setTitle(R.string.payment_cards_save_card_dialog_title)
                .setMessage(R.string.payment_cards_save_card_dialog_message)
                .setPositiveButton(R.string.payment_cards_save_card_dialog_positive_button, ::onSaveCardConfirmed)
                .setNegativeButton(R.string.payment_cards_save_card_dialog_negative_button, ::onSaveCardDeclined)
                .setCancelable(false)
                .show()
        }
    }

    override fun openEnrollmentPage(purchaseRequestModel: PurchaseRequestModel, agreement: EnrollPaymentCardResponse.EnrollAgreement?, isNewCard: Boolean) {
        selvoDorController.openScreen(
            PaymentWebViewFragment.newInstanceForEnroll(
                agreement, purchaseRequestModel, isNewCard, getString(R.string.payment_webpage_title)
            )
        )
    }

    /**
     * Evaluates to Unit either way, and does nothing when no payment details URL is configured.
     */
    override fun openLink() = myAccountConfigProvider.paymentDetailsUrl()?.let { url ->
        openExternalUrl(url)
    } ?: Unit

    /**
     * The container shows child 0 while loading and child 1 otherwise.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            binding.container.displayedChild = 0
        } else {
            binding.container.displayedChild = 1
        }
    }

    /**
     * Button callbacks match the listener signature of the dialog builder, so both parameters are
     * unused.
     */
    private fun onPayWithoutSavingConfirmed(dialogInterface: DialogInterface, int: Int) = presenter.payWithCard()

    private fun dismissPayWithoutSavingDialog(dialogInterface: DialogInterface, int: Int) = dialogInterface.dismiss()

    private fun dismissPaymentFailedDialog(dialogInterface: DialogInterface, int: Int) = dialogInterface.dismiss()

    private fun onSaveCardConfirmed(dialogInterface: DialogInterface, int: Int) = presenter.onAddCardRequested()

    private fun onSaveCardDeclined(dialogInterface: DialogInterface, int: Int) {
        presenter.payWithCard()
        dialogInterface.dismiss()
    }
}
