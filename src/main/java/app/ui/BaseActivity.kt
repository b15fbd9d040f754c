package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.constraint.FragmentManagerHelper
import app.reporting.CrashReporter
import app.dialog.BrowserLauncher
import app.dialog.ErrorDialogs
import app.feedback.ApptentiveTracking
import app.popover.Labelled
import app.styleable.BaseView
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R

abstract class BaseActivity : AppCompatActivity(), Labelled, BaseView {

    private var position: Int = 0

    protected var currentParentFragmentTag: String? = null

    private lateinit var viewModel: TagViewModel

    lateinit var crashReporter: CrashReporter

    lateinit var intentUtils: BrowserLauncher

    lateinit var mApptentiveTracking: ApptentiveTracking

    protected abstract fun setupActivityViews()

    /**
     * Sets the position of this activity's containing fragments
     */
    protected fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Returns the position of this activity's containing fragments
     */
    protected fun getPosition(): Int {
        return this.position
    }

    private fun restorePosition() {
        val args = this.intent.extras
        // Position keeps its current value unless the launching intent carried one.
        if (args != null && args.containsKey(POSITION_SELECTION_KEY)) {
            position = args.getInt(POSITION_SELECTION_KEY)
        }
    }

    private fun hasSameTag(currentFragment: Fragment, newFragment: BaseFragment): Boolean {
        // A current fragment that is not a BaseFragment compares as an empty tag, so it never
        // matches.
        var tag = ""

        if (currentFragment is BaseFragment) {
            tag = currentFragment.getFragmentTag()
        }

        return tag.equals(newFragment.getFragmentTag(), ignoreCase = true)
    }

    /**
     * Constructs the intent to store the position of the current selection in the result
     */
    protected fun buildResultIntent(): Intent {
        val intent = Intent()
        intent.putExtra(POSITION_SELECTION_KEY, position)
        return intent
    }

    /**
     * Tracking runs after the default back handling, so it also runs when that handling finishes
     * the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // Perform apptentive tracking for back event
        mApptentiveTracking.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentManagerHelper.setupFragmentManager(supportFragmentManager)
        setupActivityViews()
        trackActivityName()

        // The saved tag only exists after a recreation; on a first start it stays null until a
        // fragment is loaded.
        if (null != savedInstanceState) {
            currentParentFragmentTag = savedInstanceState.getString(CURRENT_PARENT_FRAGMENT_TAG_KEY)
        }
        restorePosition()
        viewModel = ViewModelProvider(this).get(TagViewModel::class.java)

        // Fragment manager setup, view setup and the saved tag are handled before super.onCreate,
        // which may restore fragments from the saved state.
        super.onCreate(savedInstanceState)
    }

    /**
     * Saves the current parent fragment's tag
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_PARENT_FRAGMENT_TAG_KEY, currentParentFragmentTag)
    }

    /**
     * Begins a fragment transaction, hides all fragments and commits the transaction.
     * If no fragment with the tag of [newFragment] exists yet, [newFragment] is added.
     * If one exists, it is shown again, unless [forceReplace] is set or [allowReuse] is set
     * and it has the same tag; then it is removed and [newFragment] is added instead.
     * @param newFragment the new fragment will be added.
     */
    protected fun loadTabContentControllerFragment(newFragment: BaseFragment, allowReuse: Boolean, forceReplace: Boolean = false) {
        // Recorded before the transaction so getLabel reports the new tab even while the commit is
        // pending.
        currentParentFragmentTag = newFragment.getFragmentTag()

        val transaction = supportFragmentManager.beginTransaction()

        val existingFragment = supportFragmentManager.findFragmentByTag(newFragment.getFragmentTag())
        val fragments = supportFragmentManager.fragments

        // Every fragment is hidden first, so after commit only the added or re-shown one is
        // visible.
        fragments?.forEach {
            if (it != null) {
                transaction.hide(it)
            }
        }

        if (existingFragment == null) {
            // New
            transaction.add(R.id.container, newFragment, newFragment.getFragmentTag())
        } else {

            // Removing and re-adding discards the existing instance and its state; otherwise the
            // existing instance is shown again and newFragment is not used.
            if (forceReplace || (allowReuse && hasSameTag(existingFragment, newFragment))) {
                transaction.remove(existingFragment)
                transaction.add(R.id.container, newFragment, newFragment.getFragmentTag())
            } else {
                transaction.show(existingFragment)
            }
        }

        transaction.commit()
    }

    private fun trackActivityName() {
        val activityName = javaClass.name
        // Stores the concrete subclass name, so crash reports show which screen was open.
        crashReporter.setCustomKey(ACTIVITY_NAME, activityName)
    }

    /**
     * Shows the given fragment with [loadTabContentControllerFragment], without forcing a replacement
     * @param newFragment the new fragment will be added
     * @param allowReuse passed on to [loadTabContentControllerFragment]
     */
    protected fun replaceFragment(newFragment: BaseFragment, allowReuse: Boolean) {
        loadTabContentControllerFragment(newFragment, allowReuse)
    }

    /**
     * Opens/Launches the implicit browser intent to open the given URL
     * @param url website url
     */
    protected fun openUrl(url: String?) {
        // A null url throws here rather than being passed on.
        intentUtils.openInBrowser(this, url!!)
    }

    protected fun showError(userFriendlyException: UserFriendlyException) {
        showUserFriendlyError(userFriendlyException, null, null, null, null)
    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        positiveOnClick: (() -> Unit)?,
        negativeOnClick: (() -> Unit)?
    ) {
        ErrorDialogs.showActivityErrorWithActions(
            this, userFriendlyException,
            title,
            message,
            positiveOnClick,
            negativeOnClick
        )
    }

    /**
     * Returns the tag of the last loaded parent fragment, or null before any load.
     */
    override fun getLabel(): String? {
        return currentParentFragmentTag
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    companion object {
        private const val POSITION_SELECTION_KEY = "position"
        private const val CURRENT_PARENT_FRAGMENT_TAG_KEY = "current_parent_fragment_tag"
        private const val ACTIVITY_NAME = "activityName"
    }
}
