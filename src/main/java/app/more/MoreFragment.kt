/*
 * The More tab screen. After injection it hands its view to the MenuView presenter, sets the title
 * and chooses which menu entries to show. Chosen entries return through the MoreTabView callbacks
 * and go to the navigator. The entry list depends on the flavour flag and two ConfigManager
 * feature flags, which are read once in onViewCreated. Every injected field is nullable and used
 * through a safe call, so a missing dependency skips that step.
 */
package app.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.analytics5.AnalyticsReadyListener
import config.ConfigManager
import app.config2.FlavourProvider
import app.di.fragment3.FragmentModule
import app.journey.menu.MenuView
import app.ui.HostedFragment
import app.util2.viewBinding
import com.selridex.app.App
import app.ui.binding3.FragmentMoreBinding
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

class MoreFragment : HostedFragment(), MoreTabView {

    @JvmField
    @Inject
    var presenter: MenuView? = null

    @JvmField
    @Inject
    var navigator: MoreTabNavigator? = null

    @JvmField
    @Inject
    var featureFlags: ConfigManager? = null

    @JvmField
    @Inject
    var config: FlavourProvider? = null

    private val binding by viewBinding(FragmentMoreBinding::bind)

    @JvmField
    var menu: Menu? = null

    /**
     * With the flavour enabled, the list is info then settings. Otherwise, car parking and info
     * are added only when their flags are on, and settings always comes last. While menu is null,
     * the presenter receives an empty list.
     */
    private fun updateMenuItems() {
        val menuItems = mutableListOf<MenuItem>()
        if (config?.isFlavourEnabled() == true) {
            menu?.run {
                menuItems += findItem(R.id.menu_info)
                menuItems += findItem(R.id.menu_settings)
            }
        } else {
            menu?.run {
                if (featureFlags?.isCarParkingEnabled() == true) {
                    menuItems += findItem(R.id.menu_car_parking)
                }
                if (featureFlags?.isTvTabEnabled() == true) {
                    menuItems += findItem(R.id.menu_info)
                }
                menuItems += findItem(R.id.menu_settings)
            }
        }
        presenter?.showMenuItems(menuItems)
    }

    private fun noOp() {

    }

    override fun provideAnalyticsListener(): AnalyticsReadyListener = AnalyticsReadyListener { noOp() }

    override fun openCarParking() {
        navigator?.showCarParkSearch()
    }

    override fun openInfo() {
        navigator?.showInfo()
    }

    override fun openSettings() {
        navigator?.showSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding inflated here is not kept; the binding property is obtained separately
        // through the viewBinding delegate.
        return FragmentMoreBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.onViewCreated(binding.root, savedInstanceState)
        presenter?.setTitle(getString(R.string.bottom_menu_more))
        updateMenuItems()
    }

    override fun setupFragmentViews() {
        // Fills the @Inject fields through a fragment subcomponent; presenter, navigator and the
        // flags stay null until this runs.
        App.getInstance().appComponent.plus(FragmentModule(this)).accept(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
