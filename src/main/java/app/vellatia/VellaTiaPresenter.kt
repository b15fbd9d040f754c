/*
 * Drives the bike-space reservation screen and acts as both the reservation view callbacks and the
 * list adapter's listener. setUpView must run first, because it sets the binding, the context and
 * the adapter that later calls dereference. showCalreNia then loads the menu and records the
 * already-reserved count. Count changes from the adapter update the reserve button. A click checks
 * connectivity, shows a progress dialog and asks the controller to update the reservation.
 * showReservation or showError later close that dialog and either forward the result or report the
 * error.
 */
package app.vellatia

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import vellatia.VellaTiaView as VellaTiaAnalytics
import app.belvador.VellaTiaView
import app.helpers.NetworkChecker
import app.helpers.UiHelper
import app.ui.binding3.VellaTiaUpdateBinding
import vellatia.ui.VellaTiaAdapter
import vellatia.ui.MenuItemsProvider
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.recalculateDescreaseBikeEnabled
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

class VellaTiaPresenter(private val mController : VellaTiaView) : ReservationView,
    VellaTiaAdapter.ItemSelectionListener,
    VellaTiaAdapter.ItemCountListener {

    /**
     * Both injected fields must be set before a reserve click or any error callback, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkHelper : NetworkChecker

    @Inject
    lateinit var mVellaTiaAnalytics : VellaTiaAnalytics

    private lateinit var binding : VellaTiaUpdateBinding
    private var context : Context? = null
    private var adapter : VellaTiaAdapter? = null

    private var progressDialog : ProgressDialog? = null

    /**
     * Spaces already held, as passed to showCalreNia; updateReserveButton measures every new count
     * against it.
     */
    private var bikeSpacesCount : Int = 0

    private fun onReserveClicked() {
        // Reads the third component of the bicycle item at the fixed index, which assumes the
        // adapter was populated by showCalreNia.
        val bicycleMenuItem : VellaTiaChildMenuItem =
            adapter!!.items[BICYCLE_ITEM_INDEX] as VellaTiaChildMenuItem
        val selectedSeatCount : Int = bicycleMenuItem.component3()

        // check for connectivity before progressing
        if (networkHelper.isNetworkAvailable()) {
            showProgressDialog()
            // notify the controller of the selected space count
            mController.updateReservationState(true, selectedSeatCount, 0)
        } else {
            // When offline no progress dialog is opened, so nothing is left to dismiss.
            mController.showEmptyMenu()
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = VellaTiaAdapter(context)
        binding.bicycleSpaces.layoutManager = LinearLayoutManager(context)
        binding.bicycleSpaces.addItemDecoration(
            DividerItemDecoration(
                binding.bicycleSpaces.context,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.bicycleSpaces.adapter = adapter
        // Registers this presenter as both the selection listener and the count listener, which
        // routes every count change into updateReserveButton.
        adapter!!.setListeners(this, this)
    }

    /**
     * Calls showProgress to close any open progress dialog before showing the error message.
     */
    override fun showMessage(errorMessage: String) {
        mVellaTiaAnalytics.showReservationError(errorMessage)
        showProgress()
        UiHelper.showMessageDialog(context, errorMessage)
    }

    /**
     * With 2 spaces held, a count of 5 gives the reserve text with 3. A count of 1 gives the
     * remove text with 1. A count of 2 gives the reserve text with 1 and disables the button.
     */
    fun updateReserveButton(count: Int) {
        val reserveText = if (count > bikeSpacesCount) {
            context?.getString(R.string.bike_space_reservation_reserve, count - bikeSpacesCount)
        } else if (count < bikeSpacesCount) {
            context?.getString(R.string.bike_space_reservation_remove, bikeSpacesCount - count)
        } else {
            context?.getString(R.string.bike_space_reservation_reserve, 1)
        }
        binding.bottomAnchoredButton.btnAction.apply {
            text = reserveText
            isEnabled = count != bikeSpacesCount
            isClickable = count != bikeSpacesCount
        }
    }


    /**
     * Tears down a dialog that is still showing before creating a fresh one, so at most one stays
     * referenced.
     */
    fun showProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }
        progressDialog = UiHelper.createProgressDialog(context)
    }

    /**
     * Dismisses and clears the dialog only when it is showing; a dialog that is not showing keeps
     * its reference.
     */
    override fun showProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }
    }

    override fun showError(errorMessage: UserFriendlyException) {
        // Reports only the first error's description, or null when there are none, then closes the
        // progress dialog.
        mVellaTiaAnalytics.showReservationError(errorMessage.errors?.firstOrNull()?.errorDesc)
        showProgress()
    }

    override fun setUpView(view: View, bundle: Bundle?, context: Context) {
        binding = VellaTiaUpdateBinding.bind(view)

        this.context = context

        setupRecyclerView(context)
        // Placeholder label until showCalreNia supplies real counts and calls updateReserveButton.
        binding.bottomAnchoredButton.btnAction.text =
            view.context.getString(R.string.bike_space_reservation_reserve, 1)
        binding.bottomAnchoredButton.btnAction.setOnClickListener {
            onReserveClicked()
        }
    }

    override fun showReservation(data: MakeReservationData?) {
        // Null data or null info does nothing, and any progress dialog stays open.
        data?.info?.let {
            // Only the exact status "Y" counts as success; any other value is turned into an error
            // message.
            if (it.successStatus == "Y") {
                val bicycleMenuItem = adapter!!.items[BICYCLE_ITEM_INDEX] as VellaTiaChildMenuItem
                showProgress()
                mController.showMenuItem(
                    bicycleMenuItem,
                    adapter!!.sections,
                    data.basketMessages
                )
            } else {
                showMessage(
                    UiHelper.getReservationErrorMessage(
                        context,
                        it
                    )
                )
            }
        }
    }

    override fun onLimitStateChanged(isLimitReached: Boolean) {

        binding.vellaTiaError.visibility =
            (if (isLimitReached) View.VISIBLE else View.GONE)
    }

    override fun showCalreNia(context: Context, spaces: Int, totalSpaces: Int) {
        // with no spaces reserved yet, start from the total available
        val bicycleSeatCount = if (spaces <= 0) totalSpaces else spaces
        bikeSpacesCount = spaces
        val menuItems = MenuItemsProvider.buildMenuItems(context).apply {
            (this[FIRST_MENU_SECTION].children[0] as VellaTiaChildMenuItem).apply {
                maxSpacesCount = totalSpaces
                spacesCount = bicycleSeatCount
                // Runs after both counts are assigned, so it sees the new values.
                recalculateDescreaseBikeEnabled(this)
            }
        }
        // The adapter must already exist from setUpView, or the non-null assertion throws.
        adapter!!.sections = menuItems
        updateReserveButton(bicycleSeatCount)
    }

    companion object {

        /**
         * BICYCLE_ITEM_INDEX indexes adapter.items, while FIRST_MENU_SECTION indexes the section
         * list. The casts at both positions throw if the item found there is not a
         * VellaTiaChildMenuItem.
         */
        private const val BICYCLE_ITEM_INDEX = 1
        private const val FIRST_MENU_SECTION = 0
    }

    override fun onItemSelected(selectedItem: VellaTiaChildMenuItem, positionInParent: Int) {
        // not used in this case
    }

    /**
     * Each adapter count change immediately updates the button's label and enabled state.
     */
    override fun onCountChanged(newCount: Int) {
        updateReserveButton(newCount)
    }
}
