/*
 * Drives the car park search screen: typing in the station field is debounced and passed to
 * CarParkSearchPresenter.search, and the presenter answers through the CarParkView methods here,
 * which switch between the loading, prompt, no-results, error and results states. Each state
 * method first calls hideAllStates, so only one of the progress bar, results card, availability
 * text and error container is visible at a time. The presenter is attached at the end of
 * onViewCreated and is released in onStop only when the fragment is being removed.
 */
package app.carpark3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.AnalyticsReadyListener
import app.carpark.CarParkSearchModule
import app.constraint.WebLinkHelper
import app.helpers.UiHelper
import app.more.MoreTabNavigator
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.text.setTextWithLinkIcon
import app.ui.HostedFragment
import app.util2.viewBinding
import carparking.ui.CarParkClickListener
import carparking.ui.CarParkSearchAdapter
import com.selridex.app.App
import com.selridex.app.model.carparking.CarParkSearchResult
import app.ui.binding3.CarParkSearchBinding
import com.southwesttrains.journeyplanner.R
import java.util.concurrent.TimeUnit

class CarParkSearchFragment : HostedFragment(), CarParkView {

    companion object {
        /**
         * @param isModalPresentation If true, car park search will be presented modally instead of as part of nav screen flow
         * @return initialized carpark search fragment
         */
        @JvmStatic
        fun newInstance(isModalPresentation: Boolean) : CarParkSearchFragment {
            // The flag is stored under "is_modal" in the arguments bundle, which the fragment
            // keeps across recreation; onViewCreated reads it to decide whether the toolbar gets a
            // back arrow.
            val fragment = CarParkSearchFragment()
            val args = Bundle()
            args.putBoolean("is_modal", isModalPresentation)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before onViewCreated runs, since that method and the listeners it installs
     * call it; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: CarParkSearchPresenter

    /**
     * Receives the navigation request when a car park is opened, so it must be set before a result
     * can be tapped.
     */
    lateinit var mParent: MoreTabNavigator


    private lateinit var carParkSearchAdapter: CarParkSearchAdapter
    /**
     * Holds the text-change subscription; it is cleared only in onStop when the fragment is being
     * removed.
     */
    private val disposables = CompositeDisposable()

    private val binding: CarParkSearchBinding by viewBinding(CarParkSearchBinding::bind)

    private val toolbar: Toolbar
        get() = binding.toolbarBinding.root

    override fun provideAnalyticsListener(): AnalyticsReadyListener? = null

    /**
     * Leaves the search field untouched, so the states that change it (prompt and error) set its
     * visibility themselves.
     */
    private fun hideAllStates() {
        binding.apply {
            progressBar.visibility = View.GONE
            carParkLocationsCardView.visibility = View.GONE
            carparkDataAvailabilityText.visibility = View.GONE
            errorContainer.visibility = View.GONE
        }
    }

    override fun setupFragmentViews() {
        // Injects the dependencies of this screen
        App.getInstance().getAppComponent()
            .plus(CarParkSearchModule(this))
            .inject(this)
    }

    override fun showLoading() {
        hideAllStates()
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showSearchPrompt() {
        hideAllStates()
        // Brings back the search field, which showError hides.
        binding.carParkSearchField.visibility = View.VISIBLE
        binding.carparkDataAvailabilityText.apply {
            visibility = View.VISIBLE
            setText(R.string.car_parking_search_data_message)
            // Removes the web-link listener that showNoResults may have put on this same view, so
            // the prompt text is not clickable.
            setOnClickListener(null)
        }
    }

    override fun showNoResults() {
        hideAllStates()
        binding.carparkDataAvailabilityText.apply {
            visibility = View.VISIBLE

            setTextWithLinkIcon(R.string.car_parking_search_no_location_found_message_prefix,
                R.string.car_parking_search_no_location_found_message_link_title, R.color.car_parking_web_link)

            // Tapping the message opens the URL stored in
            // car_parking_search_no_location_found_message_web_link.
            setOnClickListener {
                WebLinkHelper.open(
                    this@CarParkSearchFragment,
                    getString(R.string.car_parking_search_no_location_found_message_web_link)
                )
            }
        }
    }

    override fun showError() {
        hideAllStates()
        binding.carParkSearchField.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
        UiHelper.hideKeyboard(binding.carParkingStation)
    }

    override fun showResults(carParks: List<CarParkSearchResult>) {
        hideAllStates()
        carParkSearchAdapter.setResults(carParks)
        // A full refresh redraws every row, including when the new list is shorter than the old
        // one.
        carParkSearchAdapter.notifyDataSetChanged()
        binding.carParkLocationsCardView.visibility = View.VISIBLE
    }

    override fun openCarPark(carParkId: Int, carParkName: String) {
        mParent.showCarPark(carParkId, carParkName)
    }

    override fun hideKeyboard() {
        UiHelper.hideKeyboard(binding.carParkingStation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CarParkSearchBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(binding.toolbarBinding.root)

        this.carParkSearchAdapter = CarParkSearchAdapter(
            object: CarParkClickListener {
                override fun onCarParkChosen(carParkId: Int, carParkName: String) {
                    mPresenter.onCarParkChosen(carParkId, carParkName)
                }
            }
        )

        binding.carParkLocationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CarParkSearchFragment.context,
                RecyclerView.VERTICAL, false)
            adapter = carParkSearchAdapter
            val divider = DividerItemDecoration(this@CarParkSearchFragment.context, RecyclerView.VERTICAL)
            addItemDecoration(divider)
        }

        // rxbinding emits the current text on subscription and then on each change; debounce waits
        // until 500 ms pass with no new event, so quickly typing "wat" sends one search rather
        // than three. By default RxJava runs debounce on its computation scheduler, so observeOn
        // is what brings each query back to the main thread before the presenter touches views.
        disposables.add(
            binding.carParkingStation.textChangeEvents().distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mPresenter.search(it.text.toString()) }
        )

        toolbar.setTitle(R.string.car_parking_search_toolbar_title)

        // Only the modal presentation gets a back arrow, and it hands navigation to the activity's
        // back handling.
        if (arguments!!.getBoolean("is_modal", false)) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            toolbar.setNavigationOnClickListener { this@CarParkSearchFragment.activity?.onBackPressed() }
        }

        binding.retryButton.setOnClickListener { mPresenter.retrySearch() }

        // Attached last so the adapter, toolbar and listeners already exist when the presenter
        // starts calling back into the view.
        mPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()

        // A stop caused by leaving the app keeps the text subscription and presenter alive; only
        // removal of the fragment tears them down.
        if (isRemoving) {
            disposables.clear()
            mPresenter.onDestroy()
        }
    }
}
