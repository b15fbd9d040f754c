/*
 * Hosts the seat-picking screen, which is made of an HTML seat map in a WebView, a coach picker
 * and a seat detail panel, all driven by an injected presenter. When the view is created, it
 * copies the selection left in ReviewYourOrderFragment.CalreNiaState into an activity-scoped view
 * model. It then wires the listeners and the JavaScript bridge, asks the presenter for price info
 * and attaches itself. User events go to the presenter: coach taps, seat clicks from the page or
 * the panel, the continue button and back presses. The presenter answers through the screen
 * methods, which load HTML, set coach state, fill the panel or show dialogs. The view is only
 * usable between onCreateView and onDestroyView.
 */
package com.selridex.feature.calrenia.mvp

import calrenia.adapters.SeatClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.BackPressHandler
import app.ui.BaseFragment
import coachpicker.CoachPickerAdapter
import coachpicker.CoachState
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.southwesttrains.journeyplanner.R
import app.compare.CalreNiaScreen
import app.compare.CalreNiaView
import app.ui.binding3.FragmentCalreNiaBinding
import app.calrenia.di.CalreNiaModule
import app.calrenia.di.calreNiaComponent
import app.dialog.DialogBuilders
import app.seating.Coach
import app.seating.Seat
import app.seatmap.SeatMapJsBridge
import seats.ui.SeatItem
import app.constraint.AnalyticsHelper
import galrarex.SeatSelectionViewModel

class CalreNiaFragment : BaseFragment(),
    CalreNiaScreen,
    SeatMapJsBridge.SeatClickListener,
    CoachPickerAdapter.CoachPickerListener,
    SeatClickListener,
    BackPressHandler {

    /**
     * Filled only by the component injection in setupFragmentViews; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CalreNiaView
    private var _binding: FragmentCalreNiaBinding? = null
    private lateinit var calreNiaViewModel: SeatSelectionViewModel
    /**
     * The !! throws outside the window between onCreateView and onDestroyView, so a presenter
     * callback arriving after the view is destroyed would fail here.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalreNiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns null when the activity's menu has no my_account entry, hence the safe
        // call.
        val myAccount = menu.findItem(R.id.my_account)
        myAccount?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()

        // Scoped to the activity, so other fragments of the same activity share this
        // SeatSelectionViewModel instance, and it outlives this fragment's view.
        calreNiaViewModel = ViewModelProvider(requireActivity()).get(SeatSelectionViewModel::class.java)
        // Take over the selection handed in by the review screen, then clear it there
        ReviewYourOrderFragment.CalreNiaState.apply {
            coachData?.let { calreNiaViewModel.filters = it }
            journeyData?.let { calreNiaViewModel.selection = it }
            seatIndex?.let { calreNiaViewModel.count = it.toInt() }
            requestCode?.let { calreNiaViewModel.fareClass = it }

            // Clearing the shared fields after copying means a later onViewCreated keeps the view
            // model's current values instead of re-applying old ones; any field that was already
            // null leaves the view model untouched.
            coachData = null
            journeyData = null
            seatIndex = null
            requestCode = null
        }

        setContinueButtonListener()
        setupWebView()
        setCoachListener()
        // Price info is requested before attachView, once the view model already holds the copied
        // selection.
        presenter.showPriceInfo(calreNiaViewModel)
        presenter.attachView(this)
    }

    private fun setCoachListener() {
        binding.coachPickerView.setListener(this)
    }

    private fun setContinueButtonListener() {
        binding.saveSelectionButton.setOnClickListener {
            // The direction of the first seat reservation and the leg index go to safeLet, whose
            // lambda receives both; the summary is requested only when the seat panel reports
            // every seat selected, otherwise the tap does nothing.
            AnalyticsHelper.safeLet(
                calreNiaViewModel.selection?.seatReservations?.firstOrNull()?.direction,
                calreNiaViewModel.selection?.legIndex
            ) { direction, legIndex ->
                if (binding.seatDetailContainer.allSeatsSelected()) {
                    presenter.showBookingSummary(
                        direction, legIndex, binding.seatDetailContainer.getSeatsData()
                    )
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        with(binding.seatMapWebView) {
            webViewClient = SeatMapWebViewClient()

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            // Script in the seat map page reaches SeatMapJsBridge through the global name Android;
            // onDestroyView removes that same name.
            addJavascriptInterface(SeatMapJsBridge(this@CalreNiaFragment), "Android")
            // Returning true for ACTION_MOVE consumes drag events so the WebView never pans by
            // itself, while down and up events return false and still reach the page as taps.
            setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.coach_picker_background
                )
            )
        }
    }

    private fun setupActionBar() {
        setHasOptionsMenu(true)

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setTitle(getString(R.string.seat_picker_layout_title))
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun updateContinueButton() {
        // Called after each seat selection and after the passenger list is replaced, so the button
        // tracks the panel's all-selected state.
        binding.saveSelectionButton.setButtonEnabled(binding.seatDetailContainer.allSeatsSelected())
    }

    override fun setupFragmentViews() {
        // Builds the feature component around a module holding this fragment and injects into it,
        // which is what sets presenter.
        App.getInstance().getAppComponent().calreNiaComponent(CalreNiaModule(this))
            .inject(this)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressOverlay.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onBackRequested() {
        // A back press only asks the presenter to show loading; this method does not pop the
        // screen.
        presenter.showLoading()
    }

    override fun showErrorMessage(message: String?) {
        // A null message is ignored; a non-null one is passed to the coach picker as the coach to
        // scroll to.
        message?.let { binding.coachPickerView.scrollToCoach(it) }
    }

    override fun showTitle(seatMapData: String) {
        // The asset base URL lets relative links in the HTML resolve to files under
        // assets/calrenia.
        binding.seatMapWebView.loadDataWithBaseURL(
            "file:///android_asset/calrenia/",
            seatMapData,
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun showSeats(state: List<CoachState>) {
        binding.coachPickerView.setState(state)
    }

    override fun onCoachClicked(coachState: CoachState) {
        presenter.showSeatLayout(coachState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while _binding is still set, so the WebView can still be reached to unregister the
        // bridge.
        binding.seatMapWebView.removeJavascriptInterface("Android")
        _binding = null
    }

    companion object {

        fun newInstance() = CalreNiaFragment()
    }

    override fun onSeatClick(position: Int, seatData: SeatItem.SeatEntry) {
        presenter.showPassengerSelection(seatData)
    }

    override fun showSeatSelection(selectedCoach: Coach, seat: Seat) {
        binding.seatDetailContainer.onSeatSelected(selectedCoach, seat)
    }

    override fun onSeatSelected(seat: Seat) {
        presenter.showSeatMap(seat)
        updateContinueButton()
    }

    override fun showPassengers(seatDetails: List<SeatItem.SeatEntry>) {
        // The lambda forwards any message the seat panel raises to presenter.showMessage.
        binding.seatDetailContainer.setSeats(seatDetails, this) { message -> presenter.showMessage(message) }
        updateContinueButton()
    }

    override fun onBackPressHandled(): Boolean {
        onBackRequested()
        // Returning true reports the back press as handled by this screen.
        return true
    }

    override fun clearSelection() {
        // The positive button opens the passenger-assistance URL from resources; either button
        // closes the dialog.
        dialog = DialogBuilders.createBuilder(requireContext(), R.style.SecondaryAlertDialogTheme)
            .setTitle(R.string.seat_picker_assisted_place_title)
            .setMessage(R.string.seat_picker_assisted_place_message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.seat_picker_assisted_place_complete_booking_title) { dialog, _ ->
                openExternalUrl(requireContext().getString(R.string.seat_picker_passenger_assist_url))
                dialog.dismiss()
            }
            .show()
    }

    override fun showSeatOptions(seats: List<Seat>) {
        binding.seatDetailContainer.applySeatStatuses(seats)
    }

    override fun showGalneTor(title: String?, message: String?, positiveText: String?, negativeText: String?) {
        // context is null once the fragment is detached, and then no dialog is built and dialog
        // becomes null. Each button is added only when its text is non-null, so with both texts
        // null this non-cancelable dialog has no button.
        dialog = context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .apply {
                    positiveText?.let {
                        // Confirming leaves the screen through showRetry.
                        setPositiveButton(it) { _, _ ->
                            showRetry()
                        }
                    }
                    negativeText?.let {
                        setNegativeButton(it) { dialog, _ ->
                            dialog.dismiss()
                        }
                    }
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showEmptyState() {
        // Non-cancelable with a single dismiss button, so the user has to tap OK to close it.
        dialog = DialogBuilders.createBuilder(requireContext(), R.style.SecondaryAlertDialogTheme)
            .setTitle(R.string.seat_picker_covid_travel_safety)
            .setMessage(R.string.seat_picker_covid_travel_safety_message)
            .setCancelable(false)
            .setPositiveButton(R.string.seat_picker_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showCarriageInfo(title: String?, message: String?, positiveText: String?, negativeText: String?, submitEnabled: Boolean) {
        dialog = context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText) { dialog, _ ->
                    presenter.setSubmitEnabled(submitEnabled)
                    dialog.dismiss()
                }
                .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    override fun showFareInfo(title: String?, message: String?, fareInfo: String?) {
        dialog = context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    showRetry()
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showRetry() {
        // Pops the top entry of the parent fragment manager's back stack; showGalneTor,
        // showFareInfo and showSeatCount also leave the screen through here.
        parentFragmentManager.popBackStack()
    }

    override fun showSeatCount(seatCount: Int) {
        // Writes to the viewModel property rather than calreNiaViewModel; LiveData's value setter
        // must run on the main thread, and the screen is popped right after.
        viewModel.tagLiveData.value = seatCount
        showRetry()
    }

    override fun showSeatDetails(title: String, message: String) {
        // Non-cancelable, with one button that only dismisses it, so the user stays on this
        // screen.
        dialog = DialogBuilders.createBuilder(requireContext(), R.style.SecondaryAlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.seat_picker_coach_unavailable_back_to_existing_seats) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
