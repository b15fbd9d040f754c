/*
 * Builds the bottom navigation bar's menu and turns tab taps into calls on the OptionsView
 * controller. onViewCreated finds the bar in the activity, attaches the select and reselect
 * listeners, then calls buildMenu, which adds tabs from the flavour and the feature flags. Both
 * listeners go through updateOptions: a first tap passes false, a repeat tap on the same item
 * passes true. flavourProvider must be injected before onViewCreated runs. Every other callback
 * does nothing until the bar has been found.
 */
package app.navigation2

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.View
import app.config2.FlavourProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selridex.main.controller.BottomBarBaseActivity
import com.southwesttrains.journeyplanner.R
import config.ConfigManager
import filter.OptionsView

abstract class BottomNavPresenter(
    private val activity: Activity,
    private val controller: OptionsView
) : SearchScreen {

    /**
     * Read without a guard in buildMenu during onViewCreated, so it must be set before then or the
     * lateinit access throws.
     */
    lateinit var flavourProvider: FlavourProvider
    /**
     * Every flag is compared with == true, so null flags hide Tickets and Live, choose Info over
     * TV, and leave More to the flavour alone.
     */
    @JvmField
    var tabFeatureFlags: ConfigManager? = null

    private var bottomNav: BottomNavigationView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomNav = activity.findViewById(R.id.bottom_navigation)

        bottomNav?.let {
            // Returning true lets the bar show the tapped item as selected.
            it.setOnNavigationItemSelectedListener { item ->
                val menuId = item.itemId
                updateOptions(menuId, false)
                true
            }

            /**
             * This stops the callback being received again if we click
             * the same item twice
             */
            it.setOnNavigationItemReselectedListener { item ->
                updateOptions(item.itemId, true)
            }
        }

        buildMenu()
    }

    /**
     * Does nothing if the bar was never found or outState is null.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        bottomNav?.let {
            val selectedItemId = it.selectedItemId
            outState?.putInt(KEY_BOTTOM_NAV_TAB, selectedItemId)
        }
    }

    /**
     * This must be called once the tabFeatureFlags & flavourProvider have been injected
     */
    private fun buildMenu() {
        // This is a string resource for the tickets tab title, not an icon; white-label flavours
        // get their own wording.
        val iconTicket = if (flavourProvider.isWhiteLabel())
            R.string.bottom_menu_tickets_wl else R.string.bottom_menu_tickets

        // item ids are the ones handled in updateOptions
        bottomNav?.let {
            // With no menu, buildMenu returns and the bar stays empty.
            val menu = it.menu ?: return

            menu.add(Menu.NONE, BottomBarBaseActivity.TAB_PLAN, Menu.NONE, R.string.bottom_menu_plan)
                ?.setIcon(R.drawable.ic_menu_plan)

            if (tabFeatureFlags?.isTicketsTabEnabled() == true){
                menu.add(Menu.NONE, BottomBarBaseActivity.TAB_TICKETS, Menu.NONE, iconTicket)
                    ?.setIcon(R.drawable.ic_menu_tickets)
            }

            if (tabFeatureFlags?.isLiveTabEnabled() == true){
                menu.add(Menu.NONE, BottomBarBaseActivity.TAB_LIVE_TIMES, Menu.NONE, R.string.bottom_menu_departures)
                    ?.setIcon(R.drawable.ic_menu_train)
            }

            // A flavour with its own More tab ends the menu here, so TV, Info and Settings are
            // never added.
            if (flavourProvider.hasMoreTab()) {
                menu.add(Menu.NONE, BottomBarBaseActivity.TAB_MORE, Menu.NONE, R.string.bottom_menu_more)
                    .setIcon(R.drawable.ic_menu_more)
            } else {

                if (tabFeatureFlags?.isTvTabEnabled() == true){
                    menu.add(Menu.NONE, BottomBarBaseActivity.TAB_TV, Menu.NONE, R.string.bottom_menu_tv)
                        .setIcon(R.drawable.ic_menu_tv)
                } else {
                    menu.add(Menu.NONE, BottomBarBaseActivity.TAB_INFO, Menu.NONE, R.string.bottom_menu_info)
                        .setIcon(R.drawable.ic_menu_info)
                }

                // Additional Tabs
                if (tabFeatureFlags?.isMoreTabEnabled() == true) {
                    // More is added only when the TV flag or the car parking flag is on as well as
                    // the More flag.
                    if (tabFeatureFlags?.isTvTabEnabled() == true){

                        menu.add(Menu.NONE, BottomBarBaseActivity.TAB_MORE, Menu.NONE, R.string.bottom_menu_more)
                            .setIcon(R.drawable.ic_menu_more)
                        // This return leaves buildMenu, so Settings is never added next to a
                        // flag-driven More tab.
                        return

                    } else if (tabFeatureFlags?.isCarParkingEnabled() == true) {
                        menu.add(Menu.NONE, BottomBarBaseActivity.TAB_MORE, Menu.NONE, R.string.bottom_menu_more)
                            .setIcon(R.drawable.ic_menu_more)
                        return
                    }
                }

                // Example: TV, More and car parking flags all off gives Plan, Info, Settings; with
                // More and car parking on instead, the last tab becomes More.
                menu.add(Menu.NONE, BottomBarBaseActivity.TAB_SETTINGS, Menu.NONE, R.string.bottom_menu_settings)
                    .setIcon(R.drawable.ic_menu_settings)
            }
        }
    }

    /**
     * Each known id calls one controller setter with the reselect flag; an id with no branch does
     * nothing.
     */
    private fun updateOptions(menuId: Int, fromReselect: Boolean) {
        when (menuId) {
            BottomBarBaseActivity.TAB_PLAN -> controller.setDateEnabled(fromReselect)
            BottomBarBaseActivity.TAB_TICKETS -> controller.setPassengerEnabled(fromReselect)
            BottomBarBaseActivity.TAB_LIVE_TIMES -> controller.setClassEnabled(fromReselect)
            BottomBarBaseActivity.TAB_TV -> controller.setFilterEnabled(fromReselect)
            BottomBarBaseActivity.TAB_INFO -> controller.setSeatEnabled(fromReselect)
            BottomBarBaseActivity.TAB_MORE -> controller.setExtrasEnabled(fromReselect)
            BottomBarBaseActivity.TAB_SETTINGS -> controller.setSortEnabled(fromReselect)
            7 -> controller.setSearchEnabled(fromReselect)
        }
    }

    override fun onToolbarHeight(tabHeight: Int) {
        // The value is used as a menu item id, so it only has an effect when it matches an id
        // added in buildMenu.
        bottomNav?.setSelectedItemId(tabHeight)
    }

    override fun onErrorCode(code: Int) {
        bottomNav?.setSelectedItemId(code)
    }

    override fun onSearchEnabled(searchEnabled: Boolean) {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        bottomNav?.visibility = if (searchEnabled) View.VISIBLE else View.GONE
    }

    companion object {
        private const val KEY_BOTTOM_NAV_TAB = "tab_saved_position"
    }
}
