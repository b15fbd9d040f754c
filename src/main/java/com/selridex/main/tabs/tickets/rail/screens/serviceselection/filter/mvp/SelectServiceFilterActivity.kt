/*
 * An activity, opened for a result from a fragment, shows a service-filter preference screen built
 * from XML in a nested fragment. Injection through ServiceFilterModule supplies the presenter,
 * which is attached in onCreate and detached in onDestroy. The toolbar's cancel arrow and the
 * apply button only forward to the presenter. The presenter decides the outcome through
 * applyFilters (RESULT_OK) or resetFilters (RESULT_CANCELED). The result carries no data; the
 * chosen values live in the preferences that the fragment edits.
 */
package com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import app.ui.BaseActivity
import app.ui.binding3.SelectServiceFilterBinding
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.southwesttrains.journeyplanner.R
import app.config2.ResourceProvider
import javax.inject.Inject
import app.servicefilter.ServiceFilterPresenter
import app.servicefilter.ServiceFilterView
import app.serviceselection.di.ServiceFilterModule

class SelectServiceFilterActivity : BaseActivity(), ServiceFilterPresenter {

    companion object {
        fun launchForResult(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.context, SelectServiceFilterActivity::class.java)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var presenter: ServiceFilterView
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var tracker: ResourceProvider

    private lateinit var binding: SelectServiceFilterBinding

    /**
     * The home button gets a cancel-filters content description for accessibility, and its click
     * goes to the presenter through onCancelFiltersClicked.
     */
    private fun setupToolbar() = with(binding) {
        setSupportActionBar(selectServiceFilterToolbar)
        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            ab.setHomeActionContentDescription(getString(R.string.content_description_cancel_filters))
        }
        selectServiceFilterToolbar.setNavigationOnClickListener { view -> onCancelFiltersClicked(view) }
    }
    override fun setupActivityViews() {
        App.getInstance().appComponent.plus(ServiceFilterModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectServiceFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Attached after the binding is inflated, because filterByOperator writes to binding
        // views.
        presenter.attachView(this)
        // Added only on first creation; after recreation the FragmentManager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.selectServiceFilterPreferences, SelectServiceFilterFragment())
                    .commit()
        }
    }

    /**
     * Detached before super so the presenter stops referring to an activity that is being
     * destroyed.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun onApplyFiltersClicked(view: View) = presenter.hideServiceFilters()

    private fun onCancelFiltersClicked(view: View) = presenter.showServiceFilters()

    override fun applyFilters() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun resetFilters() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The button's label, enabled state and click handler are all set only here, so tapping it
     * reaches hideServiceFilters only after this call.
     */
    override fun filterByOperator(operatorName: String) = with(binding) {
        showTrainsButton.btnAction.text = operatorName
        showTrainsButton.btnAction.isEnabled = true
        showTrainsButton.btnAction.setOnClickListener { view -> onApplyFiltersClicked(view) }
    }

    /**
     * A nested class without inner has no reference to the activity, so the framework can recreate
     * it through its no-argument constructor.
     */
    class SelectServiceFilterFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.select_service_filter_preferences, rootKey)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // findViewById returns null when the fragment's view has no view with this id; the
            // safe call then skips hiding it.
            val toolbar = view.findViewById<View>(R.id.toolbar)
            toolbar?.visibility = View.GONE
            // resources.getDrawable with a null theme loads the divider used between the
            // preference rows.
            setDivider(resources.getDrawable(R.drawable.bg_list_row_divider, null))
        }
    }
}
