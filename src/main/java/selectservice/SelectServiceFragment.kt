/*
 * Builds the state for one leg of a journey's service-selection list and hands it to an injected
 * presenter. The fragment then acts as the view that presenter drives. onCreate assembles a
 * SelectServiceState from saved state or arguments, plus the services and fares that newInstance
 * left in the shared App data holder. showSelection wires the RecyclerView and adapter, picks the
 * outward or return services from a SelvoDor, and runs them through the presenter before the
 * adapter shows them. Card callbacks come back here and go to the presenter, while chosen
 * services, progress, sort and filter changes go to host. The filter screen returns through
 * onActivityResult under REQUEST_CODE.
 */
package selectservice

import app.analytics3.EventSink
import app.analytics3.ScreenTracker
import app.analytics3.SelectServiceAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.App
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity
import com.southwesttrains.journeyplanner.R
import app.config2.ResourceProvider
import app.ui.binding3.ServiceUpdateBinding
import decoration.SpacingItemDecoration
import app.di4.SelectServiceModule
import javax.inject.Inject
import app.log.Logger2 as Logger
import io.reactivex.disposables.Disposable
import app.selectiondata.DataListener
import app.selectservice.SelectServiceFragmentArgs
import app.selectservice.SelectServiceState
import app.selectservice.SelectServiceType
import app.selvodor.view.SelvoDorView
import app.title.Titled
import app.ui.BaseFragment
import util.safeLet as withServices
import app.util2.viewBinding
import ticketservice.viewdata.ServiceCardViewData

class SelectServiceFragment : BaseFragment(),
    DataListener,
    SelectServiceView,
    EventSink,
    Titled {
    /**
     * Built with ServiceUpdateBinding::bind, which takes a View, so it relies on the view created
     * in onCreateView.
     */
    private val binding: ServiceUpdateBinding by viewBinding(ServiceUpdateBinding::bind)

    /**
     * Filled by setupFragmentViews; being lateinit, any read before that injection throws
     * UninitializedPropertyAccessException, including the one in onCreate.
     */
    @Inject lateinit var presenter: SelectServicePresenter
    /**
     * Injected together with the presenter; showSelection attaches it to the list and registers
     * this fragment for its callbacks.
     */
    @Inject lateinit var adapter: SelectServiceAdapter

    /**
     * Every use goes through ?., so while host is unset, selections, progress, sort, filter, title
     * and more-services requests are silently dropped.
     */
    @JvmField
    var host: SelvoDorView? = null
    @JvmField
    var tracker: ResourceProvider? = null

    private var layoutManager: LinearLayoutManager? = null
    private var disposable: Disposable? = null
    private var fares: Fares? = null
    /**
     * Set only by newInstance from the outward SelvoDor and passed to both presenter passes in
     * loadServices; it is not in the bundle, so a fragment the system recreates has it null.
     */
    private var service: TicketService? = null

    /**
     * Any return-type leg gets the return title. Any other type, a missing type or missing
     * arguments give the outward title. The application context is used, so no attached fragment
     * context is needed.
     */
    override fun getTitle(): String {
        val context = App.getInstance().applicationContext

        val title = arguments?.let {
            when (it.getParcelable<SelectServiceType?>(ARG_JOURNEY_SERVICE_TYPE)) {
                SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,
                SelectServiceType.SELECT_SERVICE_TYPE_RETURN -> {
                    context.getString(R.string.tickets_buy_rail_screen_title_service_selection_return)
                }
                else -> {
                    context.getString(R.string.tickets_buy_rail_screen_title_service_selection_outward_train)
                }
            }
        }

        // title is null only when arguments is null, because the when always yields a string.
        return title ?: context.getString(R.string.tickets_buy_rail_screen_title_service_selection_outward_train)
    }

    /**
     * Ends the presenter's loading state and then collapses expanded cards; onEmptyDataCleared
     * below only ends loading and leaves expansions as they are.
     */
    override fun onDataCleared() {
        presenter.onLoadFinished()
        clearServices()
    }

    override fun onEmptyDataCleared() {
        presenter.onLoadFinished()
    }

    /**
     * The state is set here, before any view exists, so the presenter already holds it when
     * onViewCreated attaches the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val readState = readArguments(savedInstanceState)

        presenter.selectServiceState = readState
    }

    private fun readArguments(savedInstanceState: Bundle?): SelectServiceState {
        // When a saved-state bundle holds a key, its value wins. Bundle.getBoolean and getInt return
        // false or 0 for absent keys instead of null, so those keys are checked first and the
        // arguments are used when the key is absent.
        val selectServiceType =
            savedInstanceState?.getParcelable<SelectServiceType>(
                ARG_JOURNEY_SERVICE_TYPE
            ) ?: requireArguments().getParcelable<SelectServiceType>(
                ARG_JOURNEY_SERVICE_TYPE
            )
        val isGroupSearch =
            savedInstanceState?.takeIf { it.containsKey(ARG_IS_GROUP_SEARCH) }?.getBoolean(ARG_IS_GROUP_SEARCH)
                ?: requireArguments().getBoolean(ARG_IS_GROUP_SEARCH)
        val searchOrigin =
            savedInstanceState?.getString(
                ARG_SEARCH_ORIGIN
            ) ?: requireArguments().getString(
                ARG_SEARCH_ORIGIN
            )
        val searchDestination =
            savedInstanceState?.getString(
                ARG_SEARCH_DESTINATION
            ) ?: requireArguments().getString(
                ARG_SEARCH_DESTINATION
            )
        // Example: a saved bundle with passengers 3 gives 3, while a saved bundle without the key
        // and arguments holding 2 give 2.
        val passengers = savedInstanceState?.takeIf { it.containsKey(ARG_PASSENGERES) }?.getInt(ARG_PASSENGERES) ?: requireArguments().getInt(ARG_PASSENGERES)
        // The value helper is given 0 as its default here, so the same check applies: a saved
        // bundle without the key falls back to the arguments.
        val adultsCount = savedInstanceState?.takeIf { it.containsKey(ARG_ADULTS) }?.getInt(ARG_ADULTS, 0) ?: requireArguments().getInt(ARG_ADULTS)
        val childrenCount = savedInstanceState?.takeIf { it.containsKey(ARG_CHILDREN) }?.getInt(ARG_CHILDREN, 0) ?: requireArguments().getInt(ARG_CHILDREN)
        val braroZaCount = savedInstanceState?.takeIf { it.containsKey(ARG_BRAROZA) }?.getInt(ARG_BRAROZA, 0) ?: requireArguments().getInt(ARG_BRAROZA)
        // Fares and services come from the shared data holder, not a bundle, so after recreation
        // they are whatever the holder holds now. Missing fares become an empty Fares(), and
        // missing services become an empty list. toMutableList makes a new list, so changes
        // through the state do not touch the holder's list.
        val fares = App.getInstance().dataHolder.returnFares ?: Fares()
        val servicesList = (App.getInstance().dataHolder.ticketServices ?: emptyList()).toMutableList()
        val originalOutwardFareClass = savedInstanceState?.getString(ARG_ORIGINAL_OUTWARD_FARE_CLASS)
                ?: requireArguments().getString(
                    ARG_ORIGINAL_OUTWARD_FARE_CLASS
                )
        val originalReturnFareClass = savedInstanceState?.getString(ARG_ORIGINAL_RETURN_FARE_CLASS)
                ?: requireArguments().getString(
                    ARG_ORIGINAL_RETURN_FARE_CLASS
                )
        val isRalriLinFlow = savedInstanceState?.takeIf { it.containsKey(ARG_IS_CHANGE_OF_JOURNEY_FLOW) }?.getBoolean(ARG_IS_CHANGE_OF_JOURNEY_FLOW)
            ?: requireArguments().getBoolean(ARG_IS_CHANGE_OF_JOURNEY_FLOW)
        val isChangeOutwardJourneySelected = savedInstanceState?.takeIf { it.containsKey(ARG_IS_CHANGE_OUTWARD_JOURNEY_SELECTED) }?.getBoolean(ARG_IS_CHANGE_OUTWARD_JOURNEY_SELECTED)
            ?: requireArguments().getBoolean(ARG_IS_CHANGE_OUTWARD_JOURNEY_SELECTED)
        val isChangeReturnJourneySelected = savedInstanceState?.takeIf { it.containsKey(ARG_IS_CHANGE_RETURN_JOURNEY_SELECTED) }?.getBoolean(ARG_IS_CHANGE_RETURN_JOURNEY_SELECTED)
            ?: requireArguments().getBoolean(ARG_IS_CHANGE_RETURN_JOURNEY_SELECTED)

        // Arguments are positional, so reordering them here or in SelectServiceState silently
        // swaps same-typed values such as the four Int counts or the three trailing Booleans.
        return SelectServiceState(
            fares,
            selectServiceType,
            isGroupSearch,
            searchOrigin,
            searchDestination,
            servicesList,
            passengers,
            adultsCount,
            childrenCount,
            braroZaCount,
            originalOutwardFareClass,
            originalReturnFareClass,
            isRalriLinFlow,
            isChangeOutwardJourneySelected,
            isChangeReturnJourneySelected
        )
    }

    /**
     * Null origin or destination leaves the previous text in place; non-null text is trimmed
     * before display.
     */
    private fun setJourneyHeader(origin: String?, destination: String?) {
        with(binding.serviceHeader) {
            val root = this.root

            origin?.let {
                originText.text = it.trim()
            }
            destination?.let {
                destinationText.text = it.trim()
                hiddenDestinationText.text = it.trim()
            }

            // When the default destination row takes the whole header width, switch to the hidden destination layout
            root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener is registered on every call, so it waits for a layout pass that
                    // gives the header a real size and then runs once.
                    override fun onGlobalLayout() {
                        // Ensure there's width and height
                        if (root.measuredWidth <= 0 || root.measuredHeight <= 0) {
                            // Returning before removal keeps the listener registered, so a later
                            // layout pass with a real size gets another try.
                            return
                        }
                        // Removed before the width check, so later layout passes never toggle the
                        // header back or again.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // The cast throws ClassCastException if the header root is not a
                        // LinearLayout. The left padding is doubled, which treats the right
                        // padding as equal. Example: width 1080 with paddingLeft 32 gives 1016.
                        val width = (root as LinearLayout).width - (root.paddingLeft * 2)

                        // Only an exact match switches layouts. With the numbers above, a
                        // destination row 1016 wide moves the destination to the hidden layout,
                        // and one 1000 wide keeps the default.
                        if (defaultDestinationLayout.width == width) {
                            buyArrow.isVisible = false
                            destinationText.isVisible = false
                            hiddenDestinationLayout.isVisible = true
                        }
                    }
                }
            )
        }
    }

    /**
     * The clear-filters listener is set on every show, each time replacing the previous one;
     * hiding leaves it attached to the hidden view.
     */
    override fun setEmptyState(showEmptyState: Boolean) {
        if (showEmptyState) {
            binding.serviceList.isVisible = false
            binding.emptyState.root.isVisible = true

            binding.emptyState.emptyStateClearFiltersButton.setOnClickListener { presenter.clearFilters() }
        } else {
            binding.serviceList.isVisible = true
            binding.emptyState.root.isVisible = false
        }
    }

    /**
     * Configures the adapter and accessibility text before loading data. Both header variants get
     * the same description because only one of them is visible, depending on setJourneyHeader.
     */
    private fun showServices(
        selectServiceState: SelectServiceState,
        data: SelvoDor?,
        isMultSelect: Boolean,
        isSelectingReturn: Boolean
    ) {
        // Null counts become 0 before they reach the adapter.
        adapter.setDisplayConfig(
            selectServiceState.adultsCount ?: 0,
            selectServiceState.childrenCount ?: 0,
            selectServiceState.garvoRiaCount ?: 0,
            selectServiceState.selectServiceType,
            isMultSelect
        )

        // findViewById returns null when the view is gone or the id is absent, and the ?. then
        // skips the assignment.
        view?.findViewById<LinearLayout>(R.id.serviceInfoDestinationDefault)?.contentDescription =
            getString(
                R.string.content_description_select_service_info1,
                selectServiceState.searchOrigin,
                selectServiceState.searchDestination
            )

        view?.findViewById<LinearLayout>(R.id.serviceInfoDestinationHidden)?.contentDescription =
            getString(
                R.string.content_description_select_service_info1,
                selectServiceState.searchOrigin,
                selectServiceState.searchDestination
            )

        // Both return types read returnServices; every other type, including a null one, reads
        // outwardServices. A null SelvoDor or a null service list leaves the adapter configured
        // but not reloaded.
        data?.let { selection ->
            val services = if (selectServiceState.selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN ||
                selectServiceState.selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE
                ) selection.returnServices else selection.outwardServices

            services?.let { it ->
                loadServices(it, selection.journeyType, selection, isSelectingReturn)
            }
        }
    }

    override fun clearServices() {
        adapter.clearExpandedItems()
    }

    /**
     * Forwards the chosen service and its leg type to host through withServices; with no host the
     * choice is lost.
     */
    override fun showServiceDetails(data: TicketService?, serviceType: SelectServiceType?) {
        withServices(data, serviceType) { service, type -> host?.onTicketServiceSelected(service, type) }
    }

    /**
     * Both presenter passes run on the same list before the adapter receives it, so the adapter
     * gets the list after the cheapest-fare and availability updates. A null journeyType is passed
     * on as "". isRalriLinFlow is read from the presenter's current state, not from the arguments.
     */
    override fun loadServices(
        serviceList: List<TicketService>?,
        journeyType: String?,
        data: SelvoDor?,
        isSelectingReturn: Boolean
    ) {
        withServices(
            serviceList,
            data
        ) { services, selvoDor ->
            presenter.updateCheapestFares(services, selvoDor, service, isSelectingReturn)
            presenter.updateAvailability(services, selvoDor, service)

            adapter.setTicketServices(services, journeyType.orEmpty(), isSelectingReturn, presenter.getState().isRalriLinFlow)
        }
    }

    /**
     * Disposes any pending subscription before asking the presenter to handle the card's message
     * with the departed-service text.
     */
    override fun logImpression(viewData: ServiceCardViewData) {
        disposable?.dispose()
        presenter.onServiceMessageClicked(viewData.service, getString(R.string.service_already_departed))
    }

    override fun onDataChanged() {
        presenter.onDataChanged()
    }

    override fun onSortApplied() {
        host?.updateSort(presenter.getState().selectServiceType)
    }

    override fun onFilterApplied() {
        host?.updateFilter(presenter.getState().selectServiceType)
    }

    /**
     * Routes service changes through onDataChanged, so both events reach presenter.onDataChanged
     * by one path.
     */
    override fun onServicesChanged() {
        onDataChanged()
    }

    /**
     * A new layout manager is created on each call, and the adapter is attached with this fragment
     * as its click listener.
     */
    override fun showSelection(data: SelvoDor) {
        val state = presenter.getState()

        layoutManager = LinearLayoutManager(context)

        binding.serviceList.layoutManager = layoutManager
        binding.serviceList.adapter = adapter

        val decorator = SpacingItemDecoration(adapter)
        binding.serviceList.addItemDecoration(decorator)

        adapter.clickListener = this
        // View and exit tracking from the adapter is forwarded straight to the presenter.
        adapter.listener = object : ScreenTracker {
            override fun trackView() {
                presenter.trackView()
            }

            override fun trackExit() {
                presenter.trackExit()
            }
        }

        // RecyclerView calls onChanged only for whole-data changes, not item-range ones, so the
        // decoration is reset when the full list is replaced.
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    decorator.reset()
                }
            }
        )

        setJourneyHeader(state.searchOrigin, state.searchDestination)
        showServices(state, data, presenter.isMultiSelect(), presenter.isFirstClassFilterOn)
    }

    /**
     * Adds a SelectServiceModule built around this fragment and injects presenter and adapter; see
     * the presenter field for the ordering rule.
     */
    override fun setupFragmentViews() {
        App.getInstance().appComponent
            .addModule(
                SelectServiceModule(this)
            )
            .inject(this)
    }

    override fun showProgress() {
        host?.showProgress()
    }

    override fun hideProgress() {
        host?.hideProgress()
    }

    /**
     * Passes the later flag through unchanged, along with the leg type from the presenter's
     * current state.
     */
    override fun showMoreServices(later: Boolean) {
        host?.showMoreServices(presenter.getState().selectServiceType, later)
    }

    /**
     * Going through the dispatcher lets enabled back callbacks run before the activity's default
     * back handling.
     */
    override fun handleBackPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again with the presenter's current
     * filter setting.
     */
    override fun showFilterOptions() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * The promo notice reuses showError, so it appears as a long toast.
     */
    override fun showPromoBanner() {
        if (presenter.isPromoApplied) showError(getString(R.string.select_service_card_promo_applied))
    }

    /**
     * The parameter holds message text, not a resource id, and is shown as-is.
     */
    override fun showError(resId: String?) {
        Toast.makeText(activity, resId, Toast.LENGTH_LONG).show()
    }

    /**
     * Only a card whose service message carries a link URL reaches the presenter; other cards do
     * nothing here.
     */
    override fun logSelection(viewData: ServiceCardViewData) {
        viewData.service.message?.linkUrl?.let { link ->
            presenter.onLinkClicked(link)
        }
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW for that URI.
     */
    override fun openUrl(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        startActivity(intent)
    }

    override fun openGalneTor(service: TicketService?) {
        GalneTorActivity.start(context, service)
    }

    override fun logClick(data: ServiceCardViewData) {
        presenter.onServiceDetailsRequested(data.service)
    }

    override fun updateTitle() {
        host?.setTitle(getTitle())
    }

    /**
     * REQUEST_CODE ties the filter screen's result back to onActivityResult.
     */
    override fun openServiceFilter() {
        SelectServiceFilterActivity.launchForResult(this, REQUEST_CODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        return ServiceUpdateBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached only once the view exists, so presenter calls back into view methods after this
        // point.
        presenter.attachView(this)

        // The options menu is offered only when the presenter enables service filtering.
        setHasOptionsMenu(presenter.isServiceFilterEnabled)

        // Title and body are joined with ". " so that a screen reader announces both as separate
        // sentences.
        binding.emptyState.root.contentDescription = StringBuilder()
            .append(getString(R.string.select_service_filter_no_results_title))
            .append(". ")
            .append(getString(R.string.select_service_filter_no_results_body))
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (presenter.isServiceFilterEnabled) {
            val filterMenuItem = menu.findItem(R.id.filter)
            val myAccountMenuItem = menu.findItem(R.id.my_account)

            // The swap happens only when account is shown and filter is hidden; any other
            // combination is left untouched.
            if (myAccountMenuItem.isVisible && !filterMenuItem.isVisible) {
                myAccountMenuItem.isVisible = false
                filterMenuItem.isVisible = true
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Presenter resume runs after the fragment's own resume, and presenter pause runs before
        // the fragment's pause, so the presenter's active period sits inside the fragment's.
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()

        super.onPause()
    }

    /**
     * The presenter is torn down first, then the subscription is disposed and cleared so a second
     * dispose is skipped.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        disposable?.dispose()
        disposable = null

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item is consumed here; all other items go to the default handling.
        if (item.itemId == R.id.filter) {
            presenter.onFilterClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or other non-OK results are ignored, whatever their request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                presenter.onFilterChanged()
            } else {
                Logger.trace("Unexpected requestCode: %s", requestCode)
            }
        }
    }

    companion object {
        /**
         * Identifies the filter screen's result in onActivityResult.
         */
        private const val REQUEST_CODE: Int = 300

        private const val ARG_JOURNEY_SERVICE_TYPE = "arg_journey_service_type"
        private const val ARG_IS_GROUP_SEARCH = "arg_is_group_search"
        private const val ARG_SEARCH_ORIGIN = "arg_search_origin"
        private const val ARG_SEARCH_DESTINATION = "arg_search_destination"
        private const val ARG_PASSENGERES = "arg_passengers"
        private const val ARG_ADULTS = "arg_adults"
        private const val ARG_CHILDREN = "arg_children"
        private const val ARG_BRAROZA = "arg_braroza"
        private const val ARG_ORIGINAL_OUTWARD_FARE_CLASS = "arg_original_outward_fare_class"
        private const val ARG_ORIGINAL_RETURN_FARE_CLASS = "arg_original_return_fare_class"
        private const val ARG_IS_CHANGE_OF_JOURNEY_FLOW = "isRalriLinFlow"
        private const val ARG_IS_CHANGE_OUTWARD_JOURNEY_SELECTED = "arg_is_outward_journey_selected"
        private const val ARG_IS_CHANGE_RETURN_JOURNEY_SELECTED = "arg_is_return_journey_selected"

        /**
         * Besides writing the bundle, this overwrites the services and fares in the shared App
         * data holder, which readArguments reads in onCreate. A later newInstance therefore
         * changes what an existing fragment will read if it is recreated. Null services stay null
         * in the holder, and readArguments turns that into an empty list.
         */
        @JvmStatic
        fun newInstance(selectServiceFragmentArgs: SelectServiceFragmentArgs): SelectServiceFragment {
            val bundle = Bundle()

            val fragment = SelectServiceFragment()

            bundle.putParcelable(ARG_JOURNEY_SERVICE_TYPE, selectServiceFragmentArgs.selectServiceType)
            bundle.putBoolean(ARG_IS_GROUP_SEARCH, selectServiceFragmentArgs.isGroupSearch)
            bundle.putString(ARG_SEARCH_ORIGIN, selectServiceFragmentArgs.searchOrigin)
            bundle.putString(ARG_SEARCH_DESTINATION, selectServiceFragmentArgs.searchDestination)
            bundle.putInt(ARG_PASSENGERES, selectServiceFragmentArgs.passengers)
            bundle.putInt(ARG_ADULTS, selectServiceFragmentArgs.adultsCount)
            bundle.putInt(ARG_CHILDREN, selectServiceFragmentArgs.childrenCount)
            bundle.putInt(ARG_BRAROZA, selectServiceFragmentArgs.braroZa)
            bundle.putSerializable(
                ARG_ORIGINAL_OUTWARD_FARE_CLASS,
                selectServiceFragmentArgs.originalOutwardFareClass
            )
            bundle.putSerializable(
                ARG_ORIGINAL_RETURN_FARE_CLASS,
                selectServiceFragmentArgs.originalReturnFareClass
            )
            bundle.putBoolean(
                ARG_IS_CHANGE_OF_JOURNEY_FLOW,
                selectServiceFragmentArgs.isRalriLinFlow
            )
            bundle.putBoolean(
                ARG_IS_CHANGE_OUTWARD_JOURNEY_SELECTED,
                selectServiceFragmentArgs.isChangeOutwardJourneySelected
            )
            bundle.putBoolean(
                ARG_IS_CHANGE_RETURN_JOURNEY_SELECTED,
                selectServiceFragmentArgs.isChangeReturnJourneySelected
            )

            // These fields are not in the bundle, so only the copy in the data holder outlives
            // recreation.
            fragment.fares = selectServiceFragmentArgs.returnFares
            fragment.service = selectServiceFragmentArgs.outwardSelvoDor

            App.getInstance().dataHolder.apply {
                this.ticketServices = selectServiceFragmentArgs.services?.toMutableList()
                this.returnFares = selectServiceFragmentArgs.returnFares
            }

            fragment.arguments = bundle

            return fragment
        }
    }
}
