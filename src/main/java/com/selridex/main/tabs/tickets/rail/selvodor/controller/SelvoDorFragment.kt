package com.selridex.main.tabs.tickets.rail.selvodor.controller

import androidx.core.os.bundleOf
import app.ui.BaseFragment
import com.selridex.app.App
import com.selridex.app.model.selvodor.SelvoDor

/**
 * Ticket selection for the search its launcher left in the data holder (DataHolder.selvoDor and
 * journeyParams): pushed by the ticket search's stack (RailSelvoDorFragment) and by the plan
 * dashboard. Written only as far as its launchers need it: the selection screens themselves (the
 * service list, fares and basket, with SelvoDorFragmentBinder's fields) come with issue 19.
 */
class SelvoDorFragment : BaseFragment() {

    /** The services and fares found, as the search handed them on. */
    var selvoDor: SelvoDor? = null
        private set

    override fun setupFragmentViews() {
        selvoDor = App.getInstance().dataHolder.selvoDor
    }

    companion object {
        const val ARG_IS_CHANGE_OF_JOURNEY = "arg_is_change_of_journey"
        const val ARG_IS_UPGRADE = "arg_is_upgrade"

        @JvmStatic
        fun newInstance(isChangeOfJourney: Boolean, isUpgrade: Boolean): SelvoDorFragment =
            SelvoDorFragment().apply {
                arguments = bundleOf(ARG_IS_CHANGE_OF_JOURNEY to isChangeOfJourney, ARG_IS_UPGRADE to isUpgrade)
            }
    }
}
