/*
 * Shows a ticket's upgrade offer and passes the user's taps to an injected UpgradeNavigator
 * presenter, which answers through the UpgradeView methods here. onViewCreated reads the
 * navigation arguments, gives them to the presenter through showUpgradeOptions, and then attaches
 * the view. setNavigator draws each UpgradeViewState the presenter sends back into the binding.
 * Progress, and what follows dismissDialog, go to the injected RalriLinView. When showFareDetails
 * receives the booked basket, it stores it, puts the legs' services in the app's data holder and
 * navigates to the order review.
 */
package com.selridex.feature.upgrade.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ralrilin.di.RalriLinView
import app.ui.BaseFragment
import app.ui.binding3.FragmentUpgradeBinding
import app.upgrade.UpgradeFragmentArgs
import app.upgrade.UpgradeNavigator
import app.upgrade.UpgradeView
import app.upgrade.UpgradeViewState
import app.upgrade.di.UpgradeModule
import app.upgrade.di.plus
import com.selridex.app.App
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService

/**
 * The upgrade offer for a ticket: what the class gives, one row per leg to tick (with what it costs
 * to pay), and the button that books the upgrade; the presenter (UpgradeNavigator) keeps the
 * choices and calls back through UpgradeView.
 */
class UpgradeFragment : BaseFragment(), UpgradeView {

    /**
     * Injected in setupFragmentViews, so any use before that throws, since the property is
     * lateinit.
     */
    lateinit var listener: UpgradeNavigator

    lateinit var service: RalriLinView

    /**
     * This is non-null only between onCreateView and onDestroyView; the callbacks that use it
     * check for null, so updates that arrive after the view is gone are dropped.
     */
    private var binding: FragmentUpgradeBinding? = null
    /**
     * Kept so that dismissDialog and onDestroyView can close the dialog that showSummary opened.
     */
    private var errorDialog: AlertDialog? = null

    /** The ticket and reservation the booked upgrade made (the basket), once booked. */
    var ticketAndReservation: TicketAndReservationData? = null
        private set

    override fun setupFragmentViews() {
        App.getInstance().appComponent.plus(UpgradeModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUpgradeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = UpgradeFragmentArgs.fromBundle(requireArguments())
        // onCreateView sets the binding before this runs, so the assertion holds here.
        val binding = binding!!
        binding.outwardJourneyCheckbox.setOnCheckedChangeListener(object : com.selridex.gallania.headers.SubHeaderCheckboxView.Companion.OnCheckedChangeListener {
            override fun onCheckedChanged(view: com.selridex.gallania.headers.SubHeaderCheckboxView, isChecked: Boolean) =
                listener.setUpgradeButtonEnabled(isChecked)
        })
        binding.returnJourneyCheckbox.setOnCheckedChangeListener(object : com.selridex.gallania.headers.SubHeaderCheckboxView.Companion.OnCheckedChangeListener {
            override fun onCheckedChanged(view: com.selridex.gallania.headers.SubHeaderCheckboxView, isChecked: Boolean) =
                listener.setOutwardLoading(isChecked)
        })
        binding.actionButton.setOnClickListener { listener.showUpgradeError() }
        binding.iconExit.setOnClickListener { listener.showUpgradeConfirmation() }
        // The services are read from the raw bundle under the keys UpgradeParentActivity.start
        // uses, because that activity's launch extras become these arguments. The presenter gets
        // the options before attachView runs.
        listener.showUpgradeOptions(
            args.fareClassType, args.ticketType, args.outwardUpgradeableFare, args.returnUpgradeableFare,
            requireArguments().getParcelable("outwardService"), requireArguments().getParcelable("returnService")
        )
        listener.attachView(this)
    }

    override fun onDestroyView() {
        // Detaching first stops presenter callbacks before the binding is cleared, and dismissing
        // the dialog keeps it from outliving the view.
        listener.detachView()
        errorDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun dismissDialog() {
        errorDialog?.dismiss()
        // In UpgradeParentActivity, showRetry sets RESULT_CANCELED and finishes the activity.
        service.showRetry()
    }

    override fun setNavigator(upgradeViewState: UpgradeViewState?) {
        val binding = binding ?: return
        val state = upgradeViewState ?: return
        binding.graphicHeader.setBackgroundGraphicDrawable(ContextCompat.getDrawable(requireContext(), state.headerDrawable))
        binding.title.setHeaderText(getString(state.titleLabel))
        binding.subHeader.setHeaderText(getString(state.subtitleLabel))
        binding.extraInfoLayout1.label.setText(state.firstBenefitLabel)
        binding.extraInfoLayout2.label.setText(state.secondBenefitLabel)
        binding.extraInfoLayout3.root.isVisible = state.thirdBenefitLabel != null
        // Without a third benefit, its row is hidden and its label is left unchanged.
        state.thirdBenefitLabel?.let { binding.extraInfoLayout3.label.setText(it) }
        binding.actionButton.setButtonText(getString(state.confirmLabel))

        binding.outwardJourneyCheckbox.setHeaderText(state.outwardLabel)
        binding.outwardJourneyCheckbox.setBodyText(state.outwardDate)
        // Price and suffix are joined with a space, skipping whichever is null: "12.00" and "to
        // pay" give "12.00 to pay", a suffix alone stays alone, and neither gives null rather than
        // an empty string.
        binding.outwardJourneyCheckbox.setBodyTextRight(listOfNotNull(state.outwardPriceLabel, state.outwardToPaySuffix).joinToString(" ").ifEmpty { null })
        binding.outwardJourneyCheckbox.isEnabled = state.outwardUpgradeable
        binding.outwardJourneyCheckbox.isChecked = state.outwardSelected
        // The outward note shows whenever that leg can't be upgraded; the return note below also
        // needs a return leg, because the return rows are hidden without one.
        binding.outwardJourneyDisabledMessage.isVisible = !state.outwardUpgradeable

        binding.returnJourney.isVisible = state.hasReturnLeg
        binding.returnJourneyCheckbox.isVisible = state.hasReturnLeg
        binding.returnJourneyCheckbox.setHeaderText(state.returnLabel)
        binding.returnJourneyCheckbox.setBodyText(state.returnDate)
        binding.returnJourneyCheckbox.setBodyTextRight(listOfNotNull(state.returnPriceLabel, state.returnToPaySuffix).joinToString(" ").ifEmpty { null })
        binding.returnJourneyCheckbox.isEnabled = state.returnUpgradeable
        binding.returnJourneyCheckbox.isChecked = state.returnSelected
        binding.returnJourneyDisabledMessage.isVisible = state.hasReturnLeg && !state.returnUpgradeable
        // The price block shows if either leg has a price label.
        setPriceVisible(state.outwardPriceLabel != null || state.returnPriceLabel != null)
    }

    override fun setPriceVisible(visible: Boolean) {
        binding?.extraInfo?.isVisible = visible
    }

    override fun setProgressVisible(visible: Boolean) {
        // In UpgradeParentActivity, this toggles the progress overlay.
        service.setLoading(visible)
    }

    /** The book button is enabled while a leg is ticked. */
    override fun setRetryVisible(visible: Boolean) {
        // The flag sets the button's enabled state, not its visibility.
        binding?.actionButton?.setButtonEnabled(visible)
    }

    override fun showErrorMessage(message: String?) {
        // The message is passed unchanged to openExternalUrl.
        openExternalUrl(message)
    }

    /**
     * The upgrade is booked: the order review follows in the ticket-selection container, which
     * takes the upgraded legs' services from the data holder and the upgrade's class with the basket.
     */
    override fun showFareDetails(
        ticketType: TicketType?, ticketAndReservationData: TicketAndReservationData,
        outwardService: TicketService?, returnService: TicketService?,
    ) {
        ticketAndReservation = ticketAndReservationData
        App.getInstance().dataHolder.outboundTicketService = outwardService
        App.getInstance().dataHolder.inboundTicketService = returnService
        val directions = UpgradeFragmentDirections.actionNavigateToReviewYourOrder(ticketAndReservationData, ticketType?.name)
        val controller = findNavController()
        // Navigation runs only while the current destination offers this action, so a repeated
        // call after leaving this screen does nothing; the basket and services above are stored
        // either way.
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions.actionId, directions.arguments.apply {
                // The review also receives the fare class from this screen's own arguments, added
                // to the generated ones.
                putSerializable("fareClassType", UpgradeFragmentArgs.fromBundle(requireArguments()).fareClassType)
            })
        }
    }

    /** The error dialog: the negative button leaves the upgrade, the positive one opens the support page. */
    override fun showSummary(title: String?, subtitle: String?, price: String?, note: String?, highlighted: Boolean) {
        // With highlighted true, neither back nor an outside tap can close the dialog, which
        // leaves only its two buttons.
        errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(subtitle)
            .setNegativeButton(price) { _, _ -> listener.setFareSelectionEnabled(true) }
            .setPositiveButton(note) { _, _ -> listener.setReturnLoading(true) }
            .setCancelable(!highlighted)
            .show()
    }
}
