package app.wallet.pager

import androidx.fragment.app.FragmentManager
import app.config2.FlavourProvider
import app.ticketsearch.TicketSearchFragment
import app.ui.paging.TabPagerAdapter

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
            addPageNamed(WORLDLINE_WALLET_PAGE)
        } else {
            addPageNamed(WALLET_PAGE)
        }
        if (flavourProvider.isTicketSearchEnabled) {
            addPage(TicketSearchFragment.newInstance())
        }
        addPageNamed(BUS_TICKETS_PAGE)
    }

    /**
     * The wallet pages are found by name, as the launcher finds its tabs: while the wallet's
     * classes are not part of the build, the pager has only the search page.
     */
    private fun addPageNamed(className: String) {
        val page = try {
            Class.forName(className).getDeclaredConstructor().newInstance()
        } catch (notInBuild: ReflectiveOperationException) {
            null
        }
        if (page is TitleProvider) addPage(page)
    }

    /**
     * position must be a page that was added; this delegates straight to getItem.
     */
    fun setPageHidden(hidden: Boolean, position: Int) {
        getItem(position).onHiddenChanged(hidden)
    }

    companion object {
        const val WALLET_PAGE = "app.wallet4.WalletFragment"
        const val WORLDLINE_WALLET_PAGE = "app.wallet5.WorldlineWalletFragment"
        const val BUS_TICKETS_PAGE = "app.tickets.bus.GarteRexTabContentFragment"
    }
}
