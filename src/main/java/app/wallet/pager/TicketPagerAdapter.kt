package app.wallet.pager

import androidx.fragment.app.FragmentManager
import app.config2.FlavourProvider
import app.ticketsearch.TicketSearchFragment
import app.ui.paging.TabPagerAdapter
import app.wallet4.WalletFragment
import app.wallet5.WorldlineWalletFragment

class TicketPagerAdapter(fragmentManager: FragmentManager, private val flavourProvider: FlavourProvider) : TabPagerAdapter(fragmentManager) {

    init {
        addPages()
    }

    /**
     * Only one wallet page is ever added, so the search page, when enabled, is always at position
     * 1.
     */
    private fun addPages() {
        if (flavourProvider.isWorldlineWalletEnabled) {
            addPage(WorldlineWalletFragment.newInstance())
        } else {
            addPage(WalletFragment.newInstance())
        }
        if (flavourProvider.isTicketSearchEnabled) {
            addPage(TicketSearchFragment.newInstance())
        }
    }

    /**
     * position must be a page that was added; this delegates straight to getItem.
     */
    fun setPageHidden(hidden: Boolean, position: Int) {
        getItem(position).onHiddenChanged(hidden)
    }
}
