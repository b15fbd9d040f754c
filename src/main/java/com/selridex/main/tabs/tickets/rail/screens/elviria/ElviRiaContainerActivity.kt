/*
 * An activity, opened for a result from a fragment, hosts the delivery-option fragment. The
 * companion's start and buildIntent pack the seat reservation, trip id, journey params and the
 * basket's current delivery choice into intent extras. onCreate reads them back and builds the
 * fragment from them. The fragment drives the screen through ElviRiaCallbacks: onTabSelected
 * retitles the toolbar, and onRestoreState returns its bundle as the result. Both back and the
 * toolbar up arrow end with RESULT_CANCELED.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.ui.binding3.ElviRiaContainerBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.southwesttrains.journeyplanner.R
import app.garverex.ElviRiaCallbacks
import app.garverex.ElviRiaFragment
import app.melberix.ElviRiaActivityHolder
import app.log.Logger2 as Logger
import util.safeLet3 as withReservation
import app.melberix.plus

/**
 * Hosts ElviRiaFragment and reports the chosen delivery option back to the caller through
 * onRestoreState.
 */
class ElviRiaContainerActivity : BaseActivity(), ElviRiaCallbacks {

    private lateinit var binding: ElviRiaContainerBinding

    /**
     * The view argument is not used; the up arrow behaves exactly like back.
     */
    private fun onNavigateUpClicked(view: View) {
        onBackPressed()
    }
    override fun setupActivityViews() {
        App
            .getInstance()
            .appComponent
            .plus(ElviRiaActivityHolder(this))
            .injectActivity(this)
    }

    /**
     * The cancelled result is set before super, so it is recorded before the activity finishes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElviRiaContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        binding.toolbar.setNavigationOnClickListener { view -> onNavigateUpClicked(view) }

        val extras = intent.extras

        if (extras == null) {
            Logger.info("Extras were null")
        } else {
            // getParcelable returns null when the key is missing or holds a different type.
            val seatReservationModel = extras.getParcelable<SeatReservationStateInfoModel>(KEY_SEAT_RESERVATION_STATE)
            // getInt returns 0 instead of null when the key is missing.
            val tripId = extras.getInt(KEY_TRIP_ID)
            val journeyParams = extras.getParcelable<JourneyParams>(KEY_JOURNEY_PARAMS)
            // These two strings and the smart card details may be null when the basket had no
            // selected delivery option. They are passed to the fragment as they are.
            val fulfilmentTypeName = extras.getString(KEY_SELECTED_FULFILMENT_TYPE_NAME)
            val collectionLocation = extras.getString(KEY_SELECTED_COLLECTION_LOCATION)
            val itsoSmartCardDetails = extras.getParcelable<ITSOSmartCardDetails>(KEY_ITSO_SMART_CARD_DETAILS)


            // The fragment is only added when the reservation, trip id and journey params are all present
            withReservation(seatReservationModel, tripId, journeyParams) { reservation, tripIdInner, journeyParamInner ->

                val elviRiaFragment = ElviRiaFragment.newInstance(reservation, tripIdInner, journeyParamInner,
                    fulfilmentTypeName,
                    collectionLocation,
                    itsoSmartCardDetails

                )

                // A fragment is built each time, but it is only added on first creation; after
                // recreation the FragmentManager restores the one added earlier, so no duplicate
                // is stacked.
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                            .add(R.id.fragmentContainerView, elviRiaFragment)
                            .commit()
                }
            } ?: Logger.info("Extras were null")
        }
    }

    /**
     * The resource id is resolved to text here, so the fragment only needs to pass a string
     * resource.
     */
    override fun onTabSelected(titleRes: Int) {
        supportActionBar?.setTitle(getString(titleRes))
    }

    /**
     * Every entry of the bundle is copied into the result, then the selection flag is added.
     * Because the flag is written last, it overrides any same-named key in the bundle. A null
     * bundle gives a result holding only the flag set to true.
     */
    override fun onRestoreState(journeyParams: Bundle?) {
        val output = Intent()

        journeyParams?.let { output.putExtras(it) }

        output.putExtra(ARG_DELIVERY_OPTION_SELECTED, true)

        setResult(Activity.RESULT_OK, output)
        finish()
    }

    companion object {

        private const val KEY_SEAT_RESERVATION_STATE = "seat_reservation_state_model"
        /**
         * This is the only public key, so other code can read the trip id by it.
         */
        const val KEY_TRIP_ID = "trip_id"
        private const val KEY_JOURNEY_PARAMS = "arg_journey_params"
        private const val KEY_SELECTED_FULFILMENT_TYPE_NAME = "arg_selected_fulfilment_type_name"
        private const val KEY_ITSO_SMART_CARD_DETAILS = "arg_itso_smart_card_details"
        private const val KEY_SELECTED_COLLECTION_LOCATION = "arg_selected_collection_location"
        private const val ARG_DELIVERY_OPTION_SELECTED = "arg_delivery_option_selected"

        /**
         * The nested safe calls store null for the fulfilment name, collection location and smart
         * card details when the basket has no delivery or no selected option.
         */
        private fun buildIntent(context: Context?,
                                seatReservationModel: SeatReservationStateInfoModel,
                                tripId: Int,
                                journeyParams: JourneyParams,
                                basketData: BasketData
        ): Intent {

            val activityIntent = Intent(context, ElviRiaContainerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(KEY_SEAT_RESERVATION_STATE, seatReservationModel)
            bundle.putInt(KEY_TRIP_ID, tripId)
            bundle.putParcelable(KEY_JOURNEY_PARAMS, journeyParams)
            bundle.putString(KEY_SELECTED_FULFILMENT_TYPE_NAME, basketData.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName?.value)
            bundle.putString(KEY_SELECTED_COLLECTION_LOCATION, basketData.basketDelivery?.selectedDeliveryOption?.collectionLocation)
            bundle.putParcelable(KEY_ITSO_SMART_CARD_DETAILS, basketData.basketDelivery?.itsoSmartCardDetails)
            activityIntent.putExtras(bundle)
            return activityIntent
        }
        /**
         * Launching through the fragment delivers RESULT_OK or RESULT_CANCELED to that fragment
         * under requestCode.
         */
        fun start(

                fragment: Fragment,
                seatReservationModel: SeatReservationStateInfoModel,
                tripId: Int,
                journeyParams: JourneyParams,
                basketData: BasketData,
                requestCode: Int
        ) {
            fragment.startActivityForResult(
                    buildIntent(fragment.context, seatReservationModel, tripId, journeyParams,basketData),
                    requestCode)
        }
    }
}
