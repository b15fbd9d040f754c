/*
 * Shows a list of menu rows and acts as the view the presenter drives, so each presenter call
 * becomes a screen change. Rows come from the observable menuItems property, which is stored until
 * onViewCreated builds the adapter and is pushed to it afterwards. Navigation either pushes a
 * fragment into the host container activity, starts an activity, or opens a URL in a browser.
 * Loading and close events go to the host through Callbacks, and the back key and toolbar arrow
 * both route to presenter.hideLoading.
 */
package app.directory

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import changepassword.ChangePasswordFragment
import app.communication.CommunicationPreferencesFragment
import app.dialog.BrowserLauncher
import base.BaseFragment
import app.dialog.DialogBuilders
import com.southwesttrains.journeyplanner.R
import app.ui.binding4.RecyclerBinding
import app.util2.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import messages.MessagesFragment
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import myaccount.dao.CustomerSessionApi

class DirectoryFragment : BaseFragment(), WelviDexJourneySelectionViewModel {

    /**
     * Implemented by the host activity; onAttach picks it up, and if the host does not implement
     * it these events are dropped.
     */
    interface Callbacks {
        fun onLoadingChanged(isLoading: Boolean)
        fun onDirectoryClosed()
    }

    @Inject lateinit var presenter: HomeMenuPresenter
    private val binding: RecyclerBinding by viewBinding(RecyclerBinding::bind)
    /**
     * When null, both the activity title and the toolbar title fall back to
     * R.string.directory_title.
     */
    private var titleId: Int? = null
    /**
     * Stays null until onViewCreated, so assignments to menuItems made earlier, such as in create,
     * are only stored.
     */
    private var adapter: DirectoryAdapter? = null
    private var listener: Callbacks? = null
    @Inject lateinit var eventTracker: CustomerSessionApi

    var menuItems: List<MenuItem>? by MenuItemsProperty(null, this)

    private class MenuItemsProperty(
        initialValue: List<MenuItem>?,
        private val fragment: DirectoryFragment
    ) : ObservableProperty<List<MenuItem>?>(initialValue) {
        // Only a changed, non-null list reaches the adapter; setting null or an equal list leaves
        // the shown rows as they are.
        override fun afterChange(property: KProperty<*>, oldValue: List<MenuItem>?, newValue: List<MenuItem>?) {
            if (oldValue != newValue && newValue != null) {
                fragment.adapter?.updateDataset(newValue)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host of another type leaves listener null rather than throwing.
        listener = context as? Callbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()
        val prefs = AppPreferences(requireContext())
        val addCardFlag = prefs.getAddCardFlag()
        if (true == addCardFlag) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = AppPreferences(requireContext())
        // The presenter is given the preferences before this view is attached to it.
        presenter.initTokenManager(prefs)
        presenter.attachView(this)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        // With no items set yet, the list starts empty and fills later through the menuItems
        // setter.
        val items = menuItems.orEmpty()
        // A row click passes the list and position, which opens a nested directory; position 2
        // gives the tag "Directory_2".
        val adapter = DirectoryAdapter(items) { menuItems, position ->
            openDirectory(menuItems, position)
        }
        this.adapter = adapter
        recyclerView.adapter = adapter

        // Throws if the inflated layout has no view with R.id.toolbar.
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.setTitle(titleId ?: R.string.directory_title)
        toolbar.setNavigationOnClickListener { view: View ->
            onNavigationClicked(view)
        }
        toolbar.setTitle(titleId ?: R.string.directory_title)
        // The key listener is installed at view creation unless the fragment is hidden then.
        if (!isHidden) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            // The event's action is not checked, so a key down and a key up each reach this
            // branch.
            this.view?.setOnKeyListener { _, keyCode, _ ->
                var z = false
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.hideLoading()
                    z = true
                }
                // Returning true consumes the back key so default back handling does not run;
                // every other key returns false and passes through.
                z
            }
        }
    }

    private fun openDirectory(items: List<MenuItem>, position: Int) {
        val fragment = create(items, position)
        pushFragment(fragment, "Directory_$position")
    }

    /**
     * Does nothing unless the host is MyAccountContainerActivity; a null tag adds the fragment
     * untagged.
     */
    private fun pushFragment(fragment: Fragment, tag: String?) {
        (activity as? MyAccountContainerActivity)?.let { it.addFragment(fragment, tag) }
    }


    private fun launchUrl(url: String) {
        // Uses the nullable context, so this can run after the fragment is detached.
        BrowserLauncher().openInBrowser(context, url)
    }

    private fun onNavigationClicked(view: View) {
        presenter.hideLoading()
    }

    /**
     * Positive-button handler of the logout dialog: stored account values are reset through
     * AppPreferences before the presenter clears recent searches.
     */
    private fun onClearConfirmed(dialog: DialogInterface, which: Int) {
        val prefs = AppPreferences.getOrCreate(requireContext())
        prefs.setAccessToken("")
        prefs.setAccessToken("")
        prefs.setAccess("")
        prefs.setValue("")
        presenter.onClearRecentSearches()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        presenter.clearView()
    }

    override fun showLogoutDialog() {
        // With no context, no dialog is shown; the cancel button only dismisses it.
        context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(R.string.directory_logout_title)
                .setMessage(R.string.directory_logout_message)
                .setPositiveButton(R.string.directory_logout_confirm) { dialog, which ->
                    onClearConfirmed(dialog, which)
                }
                .setNegativeButton(R.string.directory_logout_cancel) { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun openCommunicationPreferences() {
        pushFragment(CommunicationPreferencesFragment.create(), null)
    }

    override fun openMessages() {
        // The tag is the class name of the companion object
        pushFragment(MessagesFragment.newInstance(), MessagesFragment.javaClass.name)
    }

    override fun openNectarCard() {
        pushFragment(app.nectar.NectarCardFragment.newInstance(), null)
    }

    override fun openGarvoriaList() {
        // Unlike the other destinations, this starts a separate activity instead of pushing a
        // fragment.
        startActivity(android.content.Intent(requireContext(), com.selridex.myaccount.MyGarvoRiaActivity::class.java))
    }

    override fun openChangePassword() {
        pushFragment(ChangePasswordFragment.newInstance(), null)
    }

    override fun closeDirectory() {
        listener?.onDirectoryClosed()
    }

    /**
     * All URL destinations share launchUrl, so each opens in a browser with no in-app screen.
     */
    override fun openPaymentDetails(url: String) {
        launchUrl(url)
    }

    override fun openSeasonOrderHistory(url: String) {
        launchUrl(url)
    }

    override fun openApplyForSmartcard(url: String) {
        launchUrl(url)
    }

    override fun openUserAddresses(url: String) {
        launchUrl(url)
    }

    override fun openPurchaseGiftVoucher(url: String) {
        launchUrl(url)
    }

    override fun openPrivacyPolicy(url: String) {
        launchUrl(url)
    }

    override fun openTerms(url: String) {
        launchUrl(url)
    }

    override fun openAccountClosure(url: String) {
        launchUrl(url)
    }

    override fun openEVouchers(url: String) {
        launchUrl(url)
    }

    override fun updateMenuItems(menuItems: List<MenuItem>) {
        // The first non-null list wins: created with list A, a later list B is ignored; created
        // with null, B is stored and the setter sends it to the adapter.
        this.menuItems = this.menuItems ?: menuItems
    }

    override fun showLoading(show: Boolean) {
        listener?.onLoadingChanged(show)
    }

    companion object {
        /**
         * Properties are set before the fragment is attached, so the list is stored for
         * onViewCreated; a null titleId keeps the default title.
         */
        fun create(menuItems: List<MenuItem>? = null, titleId: Int? = null): DirectoryFragment {
            return DirectoryFragment().apply {
                this.menuItems = menuItems
                titleId?.let { this.titleId = it }
            }
        }
    }
}
