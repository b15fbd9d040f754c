/*
 * Shows the refund summary screen as a passive view: the presenter fills in trip, price, payment
 * and requested-refund details and drives navigation through the RefundSummaryView callbacks
 * below. Injection in setupFragmentViews has to run before the presenter, flavourProvider and
 * bitmapUtils fields are used. onViewCreated then attaches the view and passes in the
 * BeginRefundData from the navigation arguments. The binding exists only between onCreateView and
 * onDestroyView, so every UI callback does nothing when it is null. Evidence images come from a
 * chooser that offers a file picker and the camera, are decoded by bitmapUtils, and are handed to
 * presenter.sendImage.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.refunds.BaseRefundsFragment
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.RefundSummaryBinding
import app.refunds.di3.RefundSummaryModule
import app.dialog.showDialog
import app.config2.FlavourProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import refunds.seasonoptions.RefundSeasonOption
import app.bitmap.BitmapUtils
import app.bitmap.RefundSummaryFragmentArgs
import app.bitmap.RefundSummaryView
import viewutils.ConstraintUtils

class RefundSummaryFragment : BaseRefundsFragment(), RefundSummaryView {

    @Inject
    lateinit var presenter: RefundSummaryPresenter

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var bitmapUtils: BitmapUtils

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views past their
     * lifetime. Callbacks that arrive while it is null become no-ops.
     */
    private var binding: RefundSummaryBinding? = null

    /**
     * Built lazily from the fragment's arguments bundle, and first read in onViewCreated.
     */
    private val args by NavArgsLazy(RefundSummaryFragmentArgs::class, FragmentArgumentsProvider(this))

    override fun setupFragmentViews() {
        // Builds the refund summary subcomponent from a module holding this fragment and the host
        // RefundsActivity's presenter, then fills the three lateinit fields. The cast throws
        // ClassCastException if the fragment is hosted by any other activity.
        App.getInstance().appComponent
            .refundSummaryComponent(RefundSummaryModule(this), (activity as RefundsActivity).presenter)
            .injectRefundSummaryFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RefundSummaryBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up item is consumed and routed to presenter.showSummary, the same as
        // onBackClicked. Every other item goes to the base class.
        if (item.itemId == android.R.id.home) {
            presenter.showSummary()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart, so the title is applied again each time the fragment starts, for example
        // when it is shown again from the back stack.
        controller.setTitle(R.string.refunds_label_refund_summary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before displayRefundData so that the presenter's callbacks into
        // this view have a target.
        presenter.attachView(this)

        val refundData = args.beginRefundData

        presenter.displayRefundData(refundData)
        // Sets the initial enabled state of the claim button from the view model's current refund
        // method and token.
        showRetryPrompt()
        binding?.claimRefundButton?.setOnClickListener { presenter.hideProgress() }
        loadRefundImage()
    }

    private fun loadRefundImage() {
        val refundTab = binding?.requestedRefund
        // Runs only when the image view has no drawable yet and the view model holds a refund
        // token. The fragment's lifecycleScope cancels the coroutine when the fragment is
        // destroyed. The replace button is shown at once, without waiting for the coroutine.
        refundTab?.goldCardImageView?.let { imageView ->
            refundViewModel.refundToken?.let { refundToken ->
                if (imageView.drawable == null) {
                    lifecycleScope.launch(block = RestoreImageCoroutine(imageView, this, refundToken))
                    refundTab.replaceImageButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showRetryPrompt() {
        // Enabled unless the method is DESTROY and no token exists yet. DESTROY with a null token
        // gives false, DESTROY with a token gives true, and any other option gives true whatever
        // the token.
        binding?.claimRefundButton?.setButtonEnabled(
            refundViewModel.refundMethod != RefundSeasonOption.DESTROY || refundViewModel.refundToken != null
        )
    }

    override fun showReceipt(bitmap: Bitmap) {
        binding?.requestedRefund?.goldCardImageView?.setImageBitmap(bitmap)
    }

    override fun showProgress() {
        controller.setProgressVisible(true)
    }

    override fun hideProgress() {
        // Only reveals the replace-image button; it leaves the controller's progress indicator
        // alone.
        binding?.requestedRefund?.replaceImageButton?.visibility = View.VISIBLE
    }

    // Back gives up the begun refund and goes one step back, to the screen before the summary.
    override fun navigateUp() {
        presenter.cancelBegunRefund()
        findNavController().popBackStack()
    }

    fun onBackClicked() {
        presenter.showSummary()
    }

    override fun showEmptyState() {
        // Pops a single back stack entry; nothing is cancelled first, unlike navigateUp.
        findNavController().popBackStack()
    }

    override fun showRefundDetails(
        title: String?,
        message: String?,
        positiveButton: String?,
        neutralButton: String?,
        negativeButton: String?,
        cancelButton: String?,
        hasCancelListener: Boolean
    ) {
        // A dialog is built only while the fragment is attached; otherwise dialog is set to null.
        // The positiveButton text fills the neutral slot and neutralButton fills the extra slot.
        // The negative label falls back to cancelButton when negativeButton is null.
        dialog = context?.let {
            it.showDialog(
                title = title,
                message = message,
                neutralButton = positiveButton,
                neutralAction = { presenter.showLoading(hasCancelListener) },
                extraButton = neutralButton,
                extraAction = {
                    if (flavourProvider.isDefaultFlavour()) {
                        presenter.onVisitSupportClicked(hasCancelListener)
                    } else {
                        // Outside the default flavour, the extra button calls showLoading with no
                        // argument and then closes through the controller with true.
                        presenter.showLoading()
                        controller.closeAndCancel(true)
                    }
                },
                negativeButton = negativeButton ?: cancelButton,
                negativeAction = { presenter.showLoading(true) }
            )
        }
    }

    override fun showGenericError() {
        // Both navigation actions here pass true as their argument.
        val directions = RefundSummaryFragmentDirections.actionNavigateToRefundOptions(true)
        findNavController().navigate(directions)
    }

    override fun closeScreen() {
        val directions = RefundSummaryFragmentDirections.actionNavigateToRefundSeasonOptions(true)
        findNavController().navigate(directions)
    }

    override fun showRefundData(refundData: BeginRefundData) {
        val directions = RefundSummaryFragmentDirections.actionNavigateToRefundConfirmation(refundData)
        findNavController().navigate(directions)
    }

    override fun setRefundButtonEnabled(isEnabled: Boolean) {
        // isEnabled is used directly as the visibility of the controller's progress indicator.
        controller.setProgressVisible(isEnabled)
    }

    override fun showMessage(url: String) {
        openExternalUrl(url)
    }

    override fun showSeatMap(journeyTime: String?, ticketType: String, bookingRef: String?) {
        val compactTripSummary = binding?.tripSummary ?: return

        if (flavourProvider.isTripSummaryEnabled()) {
            // When the flag is on, the ticket type row is moved to index 0, the top of the trip
            // summary layout.
            ConstraintUtils.moveViewToIndex(
                compactTripSummary.tripSummaryLayout,
                compactTripSummary.ticketType,
                0
            )
        }

        // A null journeyTime hides the passengers row. A non-null value only sets its text and
        // does not change its visibility.
        journeyTime?.let {
            compactTripSummary.passengers.setLabelEndText(it)
        } ?: run {
            compactTripSummary.passengers.visibility = View.GONE
        }
        compactTripSummary.ticketType.setLabelEndText(ticketType)
        compactTripSummary.bookingReference.setLabelEndText(bookingRef)

        // The header follows the view model's isSeason, not any argument of this call.
        val headerRes = if (refundViewModel.isSeason())
            R.string.header_ticket_summary
        else
            R.string.header_trip_summary
        compactTripSummary.tripSummaryHeader.setHeaderText(getString(headerRes))
    }

    override fun showBookingError(totalPaid: String, adminFee: String, refundAmount: String) {
        val compactPriceDetails = binding?.priceDetails ?: return
        compactPriceDetails.compactViewAdminFee.setLabelEndText(adminFee)
        compactPriceDetails.compactViewTotalPaid.setLabelEndText(totalPaid)
        compactPriceDetails.compactViewRefundAmount.setLabelEndText(refundAmount)
    }

    override fun displayOutwardJourney(
        outward: String?,
        toDate: String?,
        from: String?,
        departing: String?,
        arriving: String?,
        isSeasonRefund: Boolean,
        lastUsedDate: String?,
    ) {
        val compactTripSummary = binding?.tripSummary ?: return

        // Season refunds with differing ends show both in one string, e.g. toDate A and from B
        // give the two-line format with A then B. Equal ends, or a non-season refund, show from,
        // falling back to toDate. If both are null, date is null and the return row is hidden.
        val date =
            if (isSeasonRefund && toDate != from) {
                getString(R.string.tickets_journey_from_to_break_line, toDate, from)
            } else {
                from ?: toDate
            }

        compactTripSummary.outward.apply {
            visibility = if (outward != null) View.VISIBLE else View.GONE
            setLabelEndText(outward)
            // The start labels switch on refundViewModel.isSeason(), while the date text above
            // depends on the isSeasonRefund argument.
            setLabelStartText(if (!refundViewModel.isSeason()) getString(R.string.label_outward) else getString(R.string.season_valid_from_label))
        }

        compactTripSummary.returnJourney.apply {
            visibility = if (date != null) View.VISIBLE else View.GONE
            setLabelEndText(date)
            setLabelStartText(if (!refundViewModel.isSeason()) getString(R.string.label_return) else getString(R.string.season_expires_label))
        }

        compactTripSummary.lastUsedDate.apply {
            // Hidden for both null and empty strings, whereas the outward row is hidden only for
            // null.
            visibility = if (!lastUsedDate.isNullOrEmpty()) View.VISIBLE else View.GONE
            setLabelEndText(lastUsedDate)
        }

        compactTripSummary.departing.setLabelEndText(departing)
        compactTripSummary.arriving.setLabelEndText(arriving)
    }

    override fun showRefundSummary(
        paymentMethodMessage: String,
        maskedCardNumber: String?,
        differentPaymentMethodMessage: String,
        differentPaymentMethodMessageBold: String,
        btnText: String?
    ) {
        val refundSummary = binding ?: return

        // start is taken before the append, so the bold span covers only the card number. A
        // 20-character message with an 8-character card gives a span from 20 to 28. Without a card
        // number, the plain message is used unstyled.
        val message = maskedCardNumber?.let {
            SpannableStringBuilder(paymentMethodMessage).apply {
                val start = length
                append(it)
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } ?: paymentMethodMessage

        refundSummary.refundPaymentMethodMessage.setMainText(message)

        // Built the same way as above, but always, so the bold suffix is appended even when it is
        // empty.
        val changeCardDetailsMessage = SpannableStringBuilder(differentPaymentMethodMessage).apply {
            val start = length
            append(differentPaymentMethodMessageBold)
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        refundSummary.refundToDifferentPaymentMethodMessage.setMainText(changeCardDetailsMessage)

        refundSummary.claimRefundButton.setButtonText(btnText)
    }

    override fun showRefundSuccess() {
        // Swaps the two payment messages for the alternative message and replaces the disclaimer
        // and button texts with fixed strings.
        val refundSummary = binding ?: return
        refundSummary.refundPaymentMethodMessage.visibility = View.GONE
        refundSummary.refundToDifferentPaymentMethodMessage.visibility = View.GONE
        refundSummary.wlRefundMessage.visibility = View.VISIBLE
        refundSummary.refundDisclaimerMessage.setMainText(getString(R.string.refund_disclaimer))
        refundSummary.claimRefundButton.setButtonText(getString(R.string.submit_request))
    }

    /**
     * Registered as a property initializer because an activity result launcher has to be
     * registered before the fragment reaches STARTED. Results other than RESULT_OK are ignored,
     * and a bitmap that fails to decode (null) is never sent.
     */
    private val imageChooserResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data

                if (uri != null) {
                    lifecycleScope.launch {
                        bitmapUtils.getBitmap(uri)?.let { presenter.sendImage(it) }
                    }
                } else {
                    // No picked document, so the image comes from the camera capture file
                    val imageFile = bitmapUtils.getCameraPictureFile()
                    lifecycleScope.launch {
                        bitmapUtils.getBitmap(Uri.fromFile(imageFile))?.let { presenter.sendImage(it) }
                    }
                }
            }
        }

    private fun launchImageChooser() {
        // File picker
        val filePickerIntent =
            Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                type = "image/*"
            }

        // Camera app
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // The camera writes its picture to the URI from bitmapUtils, and the grant flags let
            // the camera app write and read it. That is why the result handler falls back to
            // getCameraPictureFile when the result carries no URI.
            putExtra(MediaStore.EXTRA_OUTPUT, bitmapUtils.getImageUri())
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooserIntent =
            Intent.createChooser(filePickerIntent, getString(R.string.refund_season_attach_image_to_request)).apply {
                // EXTRA_INITIAL_INTENTS lists the camera as an extra choice alongside the targets
                // that handle the file picker intent.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }
        imageChooserResult.launch(chooserIntent)
    }

    override fun displayRequestedRefund(
        reasonForRefund: String?,
        coachNumberSuffix: String?,
        lastUsedDate: String?,
        goldCardReturnOption: RefundSeasonOption
    ) {
        // Read once here; it controls the visibility of the last-used, return-method and evidence
        // rows and of the divider.
        val isGoldCard = refundViewModel.isGoldCard

        val refundTab = binding?.requestedRefund ?: return
        refundTab.root.visibility = View.VISIBLE

        refundTab.itemViewReasonForRefund.apply {
            setLine1Text(reasonForRefund)
            setClickListener { presenter.showRefundOptions() }
        }

        refundTab.itemViewTicketLastUsedDate.apply {
            setLine1Text(lastUsedDate)
            setClickListener { presenter.navigateBack() }
            // The same condition as the divider below, so the row and its divider are shown or
            // hidden together.
            visibility = if (isGoldCard && !lastUsedDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        refundTab.itemViewGoldCardReturnMethod.apply {
            setLine1Text(getString(goldCardReturnOption.text))
            // Tapping the return-method row calls presenter.onResume.
            setClickListener { presenter.onResume() }
            visibility = if (isGoldCard) View.VISIBLE else View.GONE
        }

        refundTab.itemViewEvidenceForDestruction.apply {
            setOnClickListener { presenter.showPaymentSheet() }
            // Evidence of destruction is asked for only for a gold card whose chosen return option
            // is DESTROY.
            visibility =
                if (isGoldCard && goldCardReturnOption == RefundSeasonOption.DESTROY) View.VISIBLE else View.GONE
        }

        refundTab.dividerItemViewTicketLastUsed.visibility = if (isGoldCard && !lastUsedDate.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Tapping the image and tapping the replace button both open the same chooser, and its
        // result flows back through imageChooserResult.
        refundTab.goldCardImageView.setOnClickListener { launchImageChooser() }
        refundTab.replaceImageButton.setOnClickListener { launchImageChooser() }
    }
}
