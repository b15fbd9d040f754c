/*
 * Renders a Compose screen from the injected store's state and routes its clicks to the presenter.
 * The presenter gets the navigation arguments in onCreate and this view in onViewCreated, and data
 * is loaded on resume only when the store holds no options yet. Presenter callbacks move the flow:
 * onConfirm navigates to SelvoDor, showSearchRequest to the reason detail with the ticket id,
 * showReasonDialog keeps its dialog in dialog, and showMessage opens a URL.
 */
package com.selridex.feature.ralrilin.reason.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selridex.app.App
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.southwesttrains.journeyplanner.R
import app.ui.BaseFragment
import app.ralrilin.di.RalriLinView
import app.journey2.RalriLinReasonModule
import app.ralrilin.di.plus
import app.dialog.showDialog
import alsano.AlsaNoComposable
import alsano.AlsaNoStore
import ralrilin.RalriLinContract
import ralrilin.RalriLinReasonFragmentArgs
import ralrilin.RalriLinReasonView
import javax.inject.Inject

/**
 * Shows the amendment options and passes user actions to the presenter, which calls back through
 * RalriLinReasonView.
 */
class RalriLinReasonFragment : BaseFragment(), RalriLinReasonView {

	@Inject
	lateinit var reducer: AlsaNoStore
	@Inject
	lateinit var controller: RalriLinView
	@Inject
	lateinit var presenter: RalriLinContract
	/**
	 * Read lazily from the fragment's arguments on first access, which is the setArguments call in
	 * onCreate.
	 */
	private val args: RalriLinReasonFragmentArgs by navArgs()

	override fun setupFragmentViews() {
		// Fills reducer, controller and presenter; onCreate uses presenter, so this must run
		// before it.
		App.getInstance().appComponent.plus(
			RalriLinReasonModule(
				this
			)
		).inject(this)
	}

	override fun setRetryEnabled(isEnabled: Boolean) {
		controller.setLoading(isEnabled)
	}

	override fun setProgressVisible(isVisible: Boolean) {
		if (isVisible) {
			controller.showRetry()
		} else {
			dialog?.dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Lets onCreateOptionsMenu add its menu to the activity's toolbar.
		setHasOptionsMenu(true)
		// Arguments reach the presenter before attachView and loadData run.
		presenter.setArguments(args)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			setContent {
				// Recomposes whenever the store's state flow emits.
				val state by reducer.state.collectAsState()
				// The two unnamed false values are positional arguments of AlsaNoScreen.
				AlsaNoComposable(
						state,
						false,
						false,
						onClicked = { presenter.onAmendmentSelected(it) },
						onCloseClicked = {},
						onRefundClaimant = { presenter.openHelpPage() }
				)
			}
		}
	}

	override fun onResume() {
		super.onResume()

		// Skips reloading when the store already holds options, for example on returning from a
		// later screen.
		if (reducer.currentState.alsaNo.isEmpty()) {
			presenter.loadData()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// onViewCreated runs before onResume, so the view is attached by the time loadData is
		// called.
		presenter.attachView(this)
	}

	override fun showMessage(url: String) {
		openExternalUrl(url)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_change_of_journey, menu)
	}

	override fun onConfirm() {
		// Navigation waits until the fragment is at least started, so a confirm arriving while it
		// is stopped runs on return.
		lifecycleScope.launchWhenStarted {
			findNavController().navigate(ReasonFragmentDirections.toSelvoDor())
		}
	}

	override fun showSearchRequest(searchRequest: RalriLinRequestWL) {
		// Passes the ticket id from this screen's arguments along with the presenter's request.
		findNavController().navigate(ReasonFragmentDirections.toReasonDetail(args.ticketId, searchRequest))
	}

	override fun showReasonDialog(
		title: String?,
		message: String?,
		subMessage: String?,
		subMessageByLineTitle: String?,
		onContinueClickListener: (() -> Unit)?,
		onBackClickListener: (() -> Unit)?,
		continueBtn: String?
	) {
		// Kept in dialog so setProgressVisible(false) can dismiss it; with no context, dialog
		// becomes null and nothing is shown.
		dialog = context?.let {
			it.showDialog(
				title = title,
				message = message,
				errorCode = subMessage,
				negativeButton = subMessageByLineTitle,
				negativeAction = onContinueClickListener,
				neutralButton = continueBtn,
				neutralAction = onBackClickListener,
			)
		}
	}
}
