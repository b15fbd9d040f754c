/*
 * Hosts a fragment stack that opens on the search tab and acts as the listener for ticket
 * selection, passing the choice on to a SelvoDorFragment.
 */
package app.britebex

import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import app.ui.FragmentStackFragment
import search.tabs.SearchTabFragment

class RailSelvoDorFragment : FragmentStackFragment(), SelvoDorListener {

    override fun setupFragmentViews() {

    }

    override fun showInitialFragment() {
        pushFragmentDefault(SearchTabFragment.newInstance())
    }

    companion object {

        @JvmStatic
        fun newInstance(): RailSelvoDorFragment {
            return RailSelvoDorFragment()
        }
    }

    override fun onTicketSelected(journeyParams: JourneyParams, result: SelvoDorResult?) {
        val holder = App.getInstance().dataHolder
        // Both values go into the app-wide data holder before the next fragment is pushed. A null
        // result stores null, which replaces any earlier data.
        holder.selvoDor = result?.data
        holder.journeyParams = journeyParams
        val selvoDorFragment = SelvoDorFragment.newInstance(false, false)
        pushFragmentWithFade(selvoDorFragment)
    }
}
