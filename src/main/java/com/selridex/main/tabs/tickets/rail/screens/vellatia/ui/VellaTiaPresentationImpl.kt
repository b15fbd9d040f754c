/*
 * Runs a bike-space reservation screen. updateSpaces seeds the list with a spaces row and records
 * the starting count, and the adapter reports edits through onSpacesChanged. updateButton then
 * labels the action button with the difference to reserve or remove. A tap sends the chosen count
 * to the controller behind a progress dialog, which onMakeReservationResult or onReserveError
 * later dismisses. onViewCreated must run first, because the adapter and bound views are used
 * without null checks.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.ui

import bikecontroller.BikeReservationController

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R

import bikepresentation.VellaTiaPresentation

import uiutils.NetworkHelper
import uiutils.ProgressDialogs

import bikeadapter.VellaTiaAdapter
import bikeadapter.VellaTiaItems

import bikeanalytics.VellaTiaAnalytics

class VellaTiaPresentationImpl(private val mController: BikeReservationController) : VellaTiaPresentation,
        VellaTiaAdapter.SpacesChangeListener, VellaTiaAdapter.ItemClickListener {

    /**
     * Must be set before the action button is tapped, or reading it throws.
     */
    lateinit var networkHelper: NetworkHelper

    lateinit var mVellaTiaAnalytics: VellaTiaAnalytics

    private var context: Context? = null

    private var adapter: VellaTiaAdapter? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Baseline count from the last updateSpaces call; updateButton compares every change against
     * it.
     */
    private var initialSpacesCount = 0

    @BindView(R.id.btnAction)
    lateinit var mReserveBikeSpace: AppCompatButton

    @BindView(R.id.bicycleSpaces)
    lateinit var rvBicycleSpaces: RecyclerView

    private var unbinder: Unbinder? = null

    private fun setupRecyclerView(context: Context) {
        adapter = VellaTiaAdapter(context)
        rvBicycleSpaces.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(rvBicycleSpaces.context,
                DividerItemDecoration.VERTICAL)
        rvBicycleSpaces.addItemDecoration(dividerItemDecoration)
        rvBicycleSpaces.adapter = adapter
        // This object registers itself as both the spaces-change listener and the item-click
        // listener.
        adapter!!.setListeners(this, this)
    }

    override fun showError(errorMessage: String) {
        mVellaTiaAnalytics.trackError(errorMessage)
        dismissProgress()
        ProgressDialogs.showMessage(context, errorMessage)
    }

    fun showProgress() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
            progressDialog = null
        }

        progressDialog = ProgressDialogs.createProgress(context)
    }

    override fun dismissProgress() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun unbindViews() {
        // Releases the binding made in onViewCreated; nulling the unbinder makes a second call do
        // nothing.
        unbinder?.unbind()
        unbinder = null
    }

    override fun onMakeReservationResult(data: MakeReservationData?) {
        // Missing data or info only hides progress, and nothing is shown to the user.
        if (data?.info == null) {
            dismissProgress()
        }
        data?.let { reservationData ->
            reservationData.info?.let {
                // Success requires the status string "Y". The item at index 1 of the adapter's
                // items must then be a VellaTiaChildMenuItem, or the cast throws.
                if(it.successStatus == "Y") {
                    val reservationItem = adapter!!.items[1] as VellaTiaChildMenuItem
                    dismissProgress()
                    mController.onBikeSpacesReserved(reservationItem, adapter!!.parentItems, reservationData.basketMessages)
                } else {
                    // Any other status becomes a failure message, which showError tracks, hides
                    // progress for and displays.
                    val errorMessage = ProgressDialogs.getFailedCaseMessage(context, it)
                    showError(errorMessage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context) {
        unbinder = ButterKnife.bind(this, view)
        this.context = context
        setupRecyclerView(context)
        // Initial label for a single space until updateSpaces recomputes it.
        mReserveBikeSpace.text = view.context.getString(R.string.bike_space_reservation_reserve, 1)
    }

    override fun updateSpaces(context: Context, spaceCount: Int, maxBikeCount: Int) {
        initialSpacesCount = spaceCount
        var spacesCount = spaceCount

        // A zero or negative count displays the maximum instead, while the baseline keeps the
        // original value. For example, spaceCount 0 and maxBikeCount 4 show 4 spaces and a button
        // to reserve 4.
        if (spaceCount <= 0)
            spacesCount = maxBikeCount

        // The first group's first child is taken as the spaces row and must be a
        // VellaTiaChildMenuItem or the cast throws.
        val newData = VellaTiaItems.createItems(context)
        (newData[0].children[0] as VellaTiaChildMenuItem).maxSpacesCount = maxBikeCount
        (newData[0].children[0] as VellaTiaChildMenuItem).spacesCount = spacesCount

        adapter!!.setData(newData)
        updateButton(spacesCount)
    }

    override fun onSpacesChanged(spacesCount: Int) {
        updateButton(spacesCount)
    }

    @OnClick(R.id.btnAction)
    fun onReserveBikeSpaceClick() {
        val reservationItem = adapter!!.items[1] as VellaTiaChildMenuItem
        // Reads the chosen count from the same row that onMakeReservationResult later passes on.
        val spaces = reservationItem.component3()
        // Without a network, the controller shows the error and no progress dialog is opened.
        if (networkHelper.isNetworkAvailable()) {
            showProgress()
            mController.reserveBikeSpaces(true, spaces, 0)
        } else {
            mController.showNoNetworkError()
        }
    }

    override fun onItemClick(item: VellaTiaChildMenuItem, position: Int) {

    }

    override fun onReserveError(errorMessage: UserFriendlyException) {
        // Tracks only the first error description, which is null when the error list is empty or
        // absent.
        mVellaTiaAnalytics.trackError(errorMessage.errors?.firstOrNull()?.errorDesc)
        dismissProgress()
    }

    fun updateButton(spacesCount: Int) {
        var buttonText: String? = null

        // With a baseline of 2, for example, 3 spaces read as reserve 1 and 0 spaces read as
        // remove 2.
        when {
            spacesCount > initialSpacesCount -> {
                val spaceCount = spacesCount - initialSpacesCount
                buttonText = context?.getString(R.string.bike_space_reservation_reserve, spaceCount)
            }

            spacesCount < initialSpacesCount -> {
                val spaceCount = initialSpacesCount - spacesCount
                buttonText = context?.getString(R.string.bike_space_reservation_remove, spaceCount)
            }
        }

        // An unchanged count falls back to the single-space reserve text, but the button is
        // disabled below.
        if (buttonText == null)
            buttonText = context?.getString(R.string.bike_space_reservation_reserve, 1)

        mReserveBikeSpace.text = buttonText

        // The button is active only when the count differs from the baseline.
        mReserveBikeSpace.isEnabled = spacesCount != initialSpacesCount
        mReserveBikeSpace.isClickable = spacesCount != initialSpacesCount
    }

}
