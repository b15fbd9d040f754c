/*
 * Gives fragments common behaviour: onCreate prepares the child fragment manager and a
 * TagViewModel scoped to the host activity, onViewCreated installs the layout's toolbar, and each
 * resume re-applies the screenshot policy. The My Account menu item launches the account screen
 * for a result, and onActivityResult acts on the returned action by changing the session and the
 * bottom-bar host. Errors are shown through ErrorDialogs, and an open dialog is dismissed on stop.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import config.ConfigManager
import app.constraint.FragmentManagerHelper
import app.dialog.BrowserLauncher
import app.dialog.ErrorDialogs
import app.log.Logger2
import app.session.CustomerSession
import app.styleable.BaseView
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.controller.BottomBarHostActivityBase
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R

abstract class BaseFragment : Fragment(), BaseView {

    /**
     * Subclasses keep their open alert here so that onStop can dismiss it if it is still showing.
     */
    protected var dialog: AlertDialog? = null

    /**
     * Assigned in onCreate from the host activity's ViewModelProvider, so this fragment shares one
     * TagViewModel instance with that activity and its other fragments.
     */
    protected lateinit var viewModel: TagViewModel

    lateinit var authDao: CustomerSession

    lateinit var intentUtils: BrowserLauncher

    lateinit var configManager: ConfigManager

    /**
     * Specify the view and data element initialisations here
     */
    protected abstract fun setupFragmentViews()

    /**
     * Opens/Launches the external intent to open the given URL
     * @param url website url
     */
    protected fun openExternalUrl(url: String?) {
        // url must not be null, or the !! throws NullPointerException.
        intentUtils.openInBrowser(context, url!!)
    }

    protected fun openMyAccount(tabPosition: Int) {
        MyAccountContainerActivity.launchMain(this, tabPosition)
    }

    protected fun openMyAccountForResult(requestCode: Int) {
        MyAccountContainerActivity.launchAlternate(this, requestCode)
    }

    protected fun openMyAccountWithExtras(
        deliveryOptionType: Int,
        position: Int,
        extraTag: String?,
        requestCode: Int
    ) {
        MyAccountContainerActivity.launchWithDelivery(
            this,
            deliveryOptionType,
            position,
            extraTag!!,
            requestCode
        )
    }

    /**
     * True only when the host's label equals the parent fragment's tag and the parent
     * FragmentStackFragment's current tag is this class name. Example: with no BaseActivity host
     * and no BaseFragment parent, both tags are null and the first check passes, but the current
     * parent tag is also null, so the result is false.
     */
    fun isActiveTab(): Boolean {
        val activityFragmentTag = (activity as? BaseActivity)?.getLabel()
        val parentFragmentTag = (parentFragment as? BaseFragment)?.getFragmentTag()

        if (activityFragmentTag == parentFragmentTag) {
            val currentParentTag = (parentFragment as? FragmentStackFragment)?.getCurrentTag()
            val currentTag = getFragmentTag()

            return currentParentTag.equals(currentTag)
        }
        return false
    }

    protected open fun isScreenshotBlocked() = false

    protected fun showErrorIfAdded(userFriendlyException: UserFriendlyException) {
        // Late callbacks that arrive after the fragment is detached are dropped instead of opening
        // a dialog.
        if (isAdded && context != null) {
            showUserFriendlyError(userFriendlyException, null, null, null, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the My Account launch that end with RESULT_OK are handled, and data
        // must then be non-null because of the !!.
        if (requestCode == MY_ACCOUNT_TICKET_SELECTION_REQUEST && resultCode == Activity.RESULT_OK) {
            val action = data!!.getIntExtra("action", 0)
            val activity = activity

            when (action) {
                // Action 1 clears the session, sets the pending flag and returns the host to its
                // first tab. It does nothing to the tabs if the host is not a
                // BottomBarHostActivityBase.
                1 -> {
                    authDao.clearSession()
                    BottomBarHostActivityBase.selvoDorPending = true
                    (activity as? BottomBarHostActivityBase)?.selectFirstTab()
                }

                // Action 20 always sets the pending flag, but it resets tabIndex to -1 and
                // refreshes the tabs only when the host is a BottomBarHostActivity.
                20 -> {
                    BottomBarHostActivityBase.selvoDorPending = true
                    if (activity is BottomBarHostActivity) {
                        BottomBarHostActivity.tabIndex = -1
                        (activity as BottomBarHostActivityBase).refreshTabs()
                    }
                }
            }
        }
    }

    /**
     * The child fragment manager and the subclass views are set up before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentManagerHelper.setupFragmentManager(childFragmentManager)
        setupFragmentViews()

        viewModel = ViewModelProvider(requireActivity()).get(TagViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Avoid inflating the menu actions again when they are already present
        if (menu.findItem(R.id.my_account) == null) {
            inflater.inflate(R.menu.menu_toolbar_actions, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Returns when the fragment is being hidden or has no view. Only a shown fragment takes
        // the support action bar back, because another fragment's toolbar may have been installed
        // in the meantime.
        val view = if (!hidden) view ?: return else return
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.my_account -> {
                openMyAccountForResult(MY_ACCOUNT_TICKET_SELECTION_REQUEST)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is set on the activity window, which all of its fragments share, so each
        // resume re-applies this fragment's own policy.
        updateScreenshotPolicy()
    }

    override fun onStop() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        super.onStop()
    }

    /**
     * Configures the toolbar
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only fragments with toolbar is configured here
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // A layout with a toolbar makes it the support action bar with an empty title, and the
        // fragment opts into the options menu so the My Account action is inflated.
        if (toolbar != null) {
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setTitle("")
            }
            setHasOptionsMenu(true)
        }

        (activity as? BottomBarHostActivityBase)?.apply {
            // Seat picker fragments pass false; all others pass true. Compared by name, so this
            // base class builds without the seat picker feature.
            handleSelection(this@BaseFragment.javaClass.name != "com.selridex.feature.calrenia.mvp.CalreNiaFragment")

            supportActionBar?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
        }
    }

    protected open fun updateScreenshotPolicy() {
        // A detached fragment has no window to change, so nothing happens.
        val activity = activity ?: return

        if (isScreenshotBlocked()) {
            Logger2.verbose("%s screenshots are disabled", javaClass.simpleName)
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            Logger2.verbose("%s screenshots are enabled", javaClass.simpleName)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The tag is the runtime class name, so every instance of one subclass shares it. BaseActivity
     * relies on this to find an existing fragment of that class and reuse or replace it.
     */
    fun getFragmentTag(): String {
        return this.javaClass.name
    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        positiveOnClick: (() -> Unit)?,
        negativeOnClick: (() -> Unit)?
    ) {
        ErrorDialogs.showFragmentErrorWithActions(
            this, userFriendlyException,
            title,
            message,
            positiveOnClick,
            negativeOnClick
        )
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        // The scope is tied to the view lifecycle, so its coroutines are cancelled when the view
        // is destroyed. Calling this while no view exists throws IllegalStateException.
        return viewLifecycleOwner.lifecycleScope
    }

    companion object {
        private const val MY_ACCOUNT_TICKET_SELECTION_REQUEST = 52

        /**
         * Hides the soft keyboard
         * @param context the activity whose window holds the keyboard focus
         */
        @JvmStatic
        fun hideKeyboard(context: Context?) {
            if (context != null) {
                // A null context does nothing, but any other non-null Context that is not an
                // Activity fails the cast below with ClassCastException.
                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    (context as Activity).window.decorView.windowToken,
                    0
                )
            }
        }
    }
}
