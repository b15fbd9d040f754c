/*
 * Renders a consent screen with an over-age checkbox, a yes/no choice and a list of preference
 * rows built at runtime. User input goes to the injected presenter, which keeps the state and
 * calls the QuaneTixView methods back to redraw. newInstance puts the labels and the preference
 * list into the arguments bundle, and onViewCreated reads them after injection. The presenter is
 * attached only between onResume and onPause.
 */
package quanetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.southwesttrains.journeyplanner.R
import app.dialog.ErrorDialogs
import app.injection2.FragmentInjector
import app.ui.binding4.CheckBinding
import app.util2.viewBinding
import com.selridex.net.models.UserFriendlyException
import com.selridex.uicomponents.widget.CheckManagerLayout
import javax.inject.Inject

class QuaneTixFragment : Fragment(), QuaneTixView, CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {

    /**
     * FragmentInjector.inject in onViewCreated sets this, so reading it earlier throws.
     */
    @Inject
    lateinit var presenter: QuaneTixPresenterBase

    /**
     * showPreferences builds these rows in the same order as the list it receives. A row's
     * position is the index passed to togglePreference and read by setCheckedStates.
     */
    private var preferenceLayouts = emptyList<CheckManagerLayout>()

    private val binding by viewBinding(CheckBinding::bind)

    companion object Factory {
        fun newInstance(
            quaneTix: List<String>,
            blurb1Label: String?,
            blurb2Label: String?
        ): QuaneTixFragment {
            return QuaneTixFragment().apply {
                // The values go into the arguments bundle because the framework restores arguments
                // when it recreates the fragment.
                arguments = Bundle().apply {
                    putString("blurb_1_label", blurb1Label)
                    putString("blurb_2_label", blurb2Label)
                    putStringArrayList("marketing_prefs", ArrayList(quaneTix))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CheckBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()
        // The presenter's attachView redraws the full state, so a view that comes back after a
        // pause shows the current selection.
        presenter.attachView(this)
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must happen before the presenter calls below. It runs again each time the view
        // is recreated.
        FragmentInjector.inject(this)

        arguments?.getString("blurb_1_label")?.let { binding.firstCheckText.text = it }
        arguments?.getString("blurb_2_label")?.let { binding.secondCheckText.text = it }

        // A missing argument falls back to an empty list, so the presenter always receives an
        // initialised list.
        presenter.setQuaneTix(
            arguments?.getStringArrayList("marketing_prefs")?.toList() ?: listOf()
        )

        // setup listeners
        binding.checkBox.setOnCheckedChangeListener(this)
        binding.firstCheckManager.setOnClickListener(this)
        binding.secondCheckManager.setOnClickListener(this)
    }

    /**
     * The yes/no managers are matched first, and any other view is looked up among the preference
     * rows. A row click requests the opposite of the row's current checked state, and the
     * presenter then reapplies all row states through setCheckedStates.
     */
    override fun onClick(view: View) = when {
        view == binding.firstCheckManager -> presenter.selectYes()
        view == binding.secondCheckManager -> presenter.selectNo()
        view in preferenceLayouts -> {
            val layout = view as CheckManagerLayout
            presenter.togglePreference(preferenceLayouts.indexOf(view), !layout.isChecked)
        }
        else -> { /* do nothing */
        }
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (button) {
            // Only the over-age checkbox is handled. Other buttons are ignored.
            binding.checkBox -> presenter.setOverAge(isChecked)
        }
    }

    /**
     * Removing the listener while setting the value stops onCheckedChanged from calling setOverAge
     * back into the presenter during its own updateView.
     */
    private fun setCheckedWithoutListener(button: CompoundButton, checked: Boolean) {
        button.setOnCheckedChangeListener(null)
        button.isChecked = checked
        button.setOnCheckedChangeListener(this)
    }

    /**
     * All three error messages share checkTitleText, so the last one shown replaces the others.
     * hideError hides it.
     */
    override fun showOverAgeError() {
        with(binding) {
            checkTitleText.visibility = View.VISIBLE
            checkTitleText.text = getString(R.string.authentication_subscriptions_age_error)
        }
    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        firstText: String?,
        secondText: String?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?
    ) {
        // firstText and firstAction map to the neutral button, and secondText and secondAction map
        // to the negative button.
        ErrorDialogs.showFragmentErrorWithActions(
            this,
            userFriendlyException,
            neutralAction = firstAction,
            negativeAction = secondAction,
            neutralButton = firstText,
            negativeButton = secondText
        )
    }

    override fun showNoPreferencesError() {
        with(binding) {
            checkTitleText.visibility = View.VISIBLE
            checkTitleText.text = getString(R.string.authentication_subscriptions_none_error)
        }
    }

    override fun hideError() {
        binding.checkTitleText.visibility = View.GONE
    }

    override fun showYesSelected() {
        with(binding.firstCheckManager) {
            isChecked = true
        }
        with(binding.secondCheckManager) {
            isChecked = false
        }
        // checkGroup is visible only when yes is selected. showNoSelected and clearSelection hide
        // it.
        binding.checkGroup.visibility = View.VISIBLE
    }

    override fun showPreferencesRequiredError() {
        with(binding) {
            checkTitleText.visibility = View.VISIBLE
            checkTitleText.text = getString(R.string.authentication_subscriptions_error)
        }
    }



    override fun setOverAgeChecked(isOverAge: Boolean) =
        setCheckedWithoutListener(binding.checkBox, isOverAge)

    override fun showPreferences(preferences: List<String>) {
        // The old rows are cleared first so that repeated calls do not duplicate them. This
        // happens when setQuaneTix and then attachView both send the list.
        binding.checkContainer.removeAllViews()

        // Each row is inflated with attachToRoot false and added to the container only after its
        // click listener is set.
        preferenceLayouts = preferences.map { marketingPreference ->
            val view = LayoutInflater.from(binding.checkContainer.context).inflate(
                R.layout.fragment_marketing_preferences_checkbox,
                binding.checkContainer,
                false
            ) as CheckManagerLayout
            view.setText(marketingPreference)
            view
        }

        preferenceLayouts.forEach { view ->
            view.setOnClickListener(this@QuaneTixFragment)
            binding.checkContainer.addView(view)
        }
    }

    override fun showNoSelected() {
        with(binding.firstCheckManager) {
            isChecked = false
        }
        with(binding.secondCheckManager) {
            isChecked = true
        }
        binding.checkGroup.visibility = View.GONE
    }

    override fun clearSelection() {
        with(binding.firstCheckManager) {
            isChecked = false
        }
        with(binding.secondCheckManager) {
            isChecked = false
        }
        binding.checkGroup.visibility = View.GONE
    }

    /**
     * Both are for the host screen. isSelectionValid also marks the form as submitted, so any
     * errors appear.
     */
    fun getMarketingStatus(): QuaneTixStatus = presenter.buildStatus()

    fun isSelectionValid() = presenter.validateSelection()

    override fun setCheckedStates(selectedList: List<Boolean>) {
        // Each index must exist in preferenceLayouts, or an IndexOutOfBoundsException is thrown.
        // The presenter builds the list from the same preferences it passed to showPreferences.
        selectedList.forEachIndexed { i, selected -> preferenceLayouts[i].isChecked = selected }
    }
}
