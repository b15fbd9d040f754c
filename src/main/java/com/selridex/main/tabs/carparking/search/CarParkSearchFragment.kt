/*
 * Runs a car park search screen: typed text is debounced and passed to an injected presenter,
 * which drives the screen back through the view methods that swap which status view is visible.
 * Dependencies come from a module built with this fragment, views are bound in onViewCreated, and
 * the presenter is attached only after the list, text stream, toolbar and retry button are set up.
 * List taps go to the presenter, and its onCarParkSelected callback forwards them to the injected
 * parent. When the fragment is being removed, onStop drops the text subscription and tells the
 * presenter.
 */
package com.selridex.main.tabs.carparking.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.selridex.app.App
import com.selridex.app.model.carparking.CarParkSearchResult
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.southwesttrains.journeyplanner.R

import injection.CarParkSearchModule

import stepactions.StepActionListener
import textlinks.TextLinks

import carparksearch.CarParkSearchPresenter
import carparksearch.CarParkSearchView

import carparklist.CarParkSearchAdapter
import carparklist.CarParkSelectionListener

import basefragment.BaseFragment

import carparkparent.CarParkSearchParent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_car_parking_search.*

import weblinks.LinkLauncher

import viewutils.resetEditText

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CarParkSearchFragment : BaseFragment(), CarParkSearchView {

    companion object Factory {

        /**
         * Stores the modal flag in the fragment arguments under "is_modal"; onViewCreated reads
         * the arguments with !!, so a fragment created without this factory and without arguments
         * fails there.
         */
        @JvmStatic
        fun newInstance(isModal: Boolean): CarParkSearchFragment {
            val fragment = CarParkSearchFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_modal", isModal)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var mPresenter: CarParkSearchPresenter
    @Inject lateinit var mParent: CarParkSearchParent
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar

    private lateinit var carParkSearchAdapter: CarParkSearchAdapter

    private val disposables = CompositeDisposable()

    override fun injectDependencies() {
        App.getInstance().getAppComponent().plus(CarParkSearchModule(this)).inject(this)
    }

    override fun getLoadingConfig(): StepActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_car_parking_search, container, false)

    /**
     * Cleanup runs only when the fragment is being removed, not on every stop such as moving to
     * the background, so the presenter hears of removal at that point alone.
     */
    override fun onStop() {
        super.onStop()
        if (isRemoving) {
            disposables.clear()
            mPresenter.onFragmentRemoved()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(mToolbar)
        }

        // Adapter taps go to the presenter rather than straight to the parent; the parent only
        // hears of them if the presenter calls onCarParkSelected below.
        carParkSearchAdapter = CarParkSearchAdapter(object : CarParkSelectionListener {
            override fun onCarParkSelected(position: Int, selectedItem: String) {
                mPresenter.onCarParkSelected(position, selectedItem)
            }
        })

        carParks.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        carParks.adapter = carParkSearchAdapter
        carParks.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Searches once the input has been idle for 500 ms
        disposables.add(
            search_input
                .textChangeEvents()
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mPresenter.onSearchTextChanged(it.text.toString()) }
        )

        mToolbar.setTitle(R.string.car_parking_search_toolbar_title)

        // Only a modal screen gets a back arrow, and its click goes to the activity's back
        // handling.
        if (arguments!!.getBoolean("is_modal", false)) {
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            mToolbar.setNavigationOnClickListener({ _ -> activity?.onBackPressed() })
        }

        retry_button.setOnClickListener {
            mPresenter.onRetryClicked()
        }

        // Attached last, so any view call the presenter makes on attach finds the adapter, text
        // stream and listeners already in place.
        mPresenter.attachView(this)
    }

    override fun clearSearchText() {
        search_input.resetEditText()
    }

    override fun showLoading() {
        hideStatusViews()
        search_status_loading.visibility = View.VISIBLE
    }

    /**
     * Also hides data_message, which hideStatusViews leaves alone, and empties the field so the
     * user starts a fresh search.
     */
    override fun showSearchInput() {
        hideStatusViews()
        data_message.visibility = View.GONE
        search_input_parent.visibility = View.VISIBLE
        search_input.resetEditText()
    }

    /**
     * Replaces the adapter's whole list and redraws every row.
     */
    override fun showCarParks(carParks: List<CarParkSearchResult>) {
        hideStatusViews()
        carParkSearchAdapter.carParks = carParks
        carParkSearchAdapter.notifyDataSetChanged()
        car_parks_container.visibility = View.VISIBLE
    }

    /**
     * The click listener is cleared because showNoLocationFound puts one on the same
     * search_message view; data_message then stays visible until showSearchInput hides it.
     */
    override fun showDataMessage() {
        hideStatusViews()
        data_message.visibility = View.VISIBLE
        search_message.visibility = View.VISIBLE
        search_message.setText(R.string.car_parking_search_data_message)
        search_message.setOnClickListener(null)

    }

    /**
     * Reuses search_message as a link line, styled from a prefix and link title, and tapping
     * anywhere on it opens the web link string.
     */
    override fun showNoLocationFound() {
        hideStatusViews()
        search_message.visibility = View.VISIBLE
        TextLinks.setLinkText(
            search_message,
            R.string.car_parking_search_no_location_found_message_prefix,
            R.string.car_parking_search_no_location_found_message_link_title,
            R.color.car_parking_web_link
        )
        search_message.setOnClickListener {
            LinkLauncher.open(
                this,
                getString(R.string.car_parking_search_no_location_found_message_web_link)
            )
        }

    }

    override fun onCarParkSelected(position: Int, selectedItem: String) {
        mParent.onCarParkSelected(position, selectedItem)
    }

    /**
     * Hides the four views the states share; each show method calls this first so one state is
     * visible at a time, with data_message changed only by showDataMessage and showSearchInput.
     */
    private fun hideStatusViews() {
        search_status_loading.visibility = View.GONE
        car_parks_container.visibility = View.GONE
        search_message.visibility = View.GONE
        search_input_parent.visibility = View.GONE
    }
}
