/*
 * Runs a customer-details form: bind stores the layout binding, fills labels and the title picker
 * from resources and config, then attaches the submit and text listeners. Every edit reruns
 * isFormValid, so the continue button is enabled only while the form passes. A tap on that button
 * turns the fields into a PostDalriToRequest for the controller. showDetails fills the fields, and
 * the other view methods switch the ViewFlipper page. After dismiss drops the binding, any further
 * call throws.
 */
package app.dalrito

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import config.ConfigManager
import app.config2.ResourceProvider
import app.di.dalrito.DalriToView as DalriToController
import app.ui.binding3.ActivitySeasonCustomerDetailsBinding as DalriToBinding
import app.ui.binding3.DalriToBinding as DalriToContentBinding
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailModel
import com.southwesttrains.journeyplanner.R

class DalriToScreen(private val controller: DalriToController, private val resources: ResourceProvider, private val config: ConfigManager) : DalriToView, View.OnClickListener {

    /**
     * Null before bind and after dismiss; in either state detailsBinding and every viewBinding!!
     * use throw NullPointerException.
     */
    private var viewBinding: DalriToBinding? = null
    private val detailsBinding: DalriToContentBinding
        get() = viewBinding!!.seasonDetailsContent
    /**
     * Set by bind before the first updateSubmitButton and read by isFormValid on each edit and
     * tap; the default false makes the photocard optional.
     */
    private var photocardRequired = false
    private var titles: List<String> = listOf()

    override fun bind(viewBinding: DalriToBinding, savedInstanceState: Bundle?, isPhotocardRequired: Boolean) {
        this.viewBinding = viewBinding
        setupToolbar()

        photocardRequired = isPhotocardRequired

        detailsBinding.paymentUpdateTitle.headerText.text = resources.getString(R.string.dalrito_header_title)

        // When no title is required, a blank entry goes first so the picker can hold no title:
        // resource items A, B become "", A, B.
        val titleList = resources.getStringArray(R.array.register_titles).toMutableList()
        if (!config.isCustomerTitleRequired) {
            titleList.add(0, "")
        }

        if (!photocardRequired) {
            detailsBinding.photocardInputLayout.hint = resources.getString(R.string.season_customer_details_photocard_optional)
        }

        // With isPicoEnabled the postcode field is hidden, and both isFormValid and the submit
        // request skip it.
        detailsBinding.postcodeInputLayout.isVisible = !config.isPicoEnabled

        titles = titleList.toList()
        detailsBinding.dalriToTitle.setItems(titles) {
            detailsBinding.titleInputLayout.error = null
        }

        detailsBinding.loggedInFooterButton.btnActionText.text = resources.getString(R.string.season_customer_details_continue)
        // Called here because the watchers are only added below; later edits, including the
        // setText calls in showDetails, refresh the button through them.
        updateSubmitButton()

        bindSubmitClick()
        addTextWatchers()
    }

    private fun bindSubmitClick() {
        detailsBinding.loggedInFooterButton.continueButton.setOnClickListener {
            if (isFormValid()) {
                // Initials, surname, photocard and postcode are trimmed, but the title is sent as
                // picked; with isPicoEnabled the postcode is always sent empty.
                controller.submitDetails(PostDalriToRequest(1, detailsBinding.dalriToTitle.text.toString(),
                        detailsBinding.dalriToInitials.text.toString().trim(),
                        detailsBinding.dalriToSurname.text.toString().trim(),
                        detailsBinding.dalriToPhotocard.text.toString().trim(),
                        if (config.isPicoEnabled) "" else detailsBinding.dalriToPostcode.text.toString().trim(),
                        false))
            } else {
                Toast.makeText(viewBinding!!.root.context, resources.getString(R.string.season_customer_details_enter_all_details), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun addTextWatchers() {
        detailsBinding.dalriToTitle.addTextChangedListener(afterTextChanged = { updateSubmitButton() })
        detailsBinding.dalriToInitials.addTextChangedListener(afterTextChanged = { updateSubmitButton() })
        detailsBinding.dalriToSurname.addTextChangedListener(afterTextChanged = { updateSubmitButton() })
        detailsBinding.dalriToPhotocard.addTextChangedListener(afterTextChanged = { updateSubmitButton() })
        detailsBinding.dalriToPostcode.addTextChangedListener(afterTextChanged = { updateSubmitButton() })
    }

    /**
     * Example: with no title required, photocardRequired true and isPicoEnabled true, the form
     * passes once initials, surname and photocard hold text, whatever the postcode field holds.
     */
    private fun isFormValid(): Boolean {
        // Each optional field passes when its flag says it is not needed. Initials and surname are
        // always required, and must hold non-whitespace text since submit trims them.
        return ((!config.isCustomerTitleRequired || detailsBinding.dalriToTitle.text.isNotEmpty()) && !detailsBinding.dalriToInitials.text.isNullOrBlank()
                && !detailsBinding.dalriToSurname.text.isNullOrBlank() && (!photocardRequired || !detailsBinding.dalriToPhotocard.text.isNullOrEmpty())
                && (config.isPicoEnabled || !detailsBinding.dalriToPostcode.text.isNullOrEmpty()))
    }

    private fun updateSubmitButton() {
        val isValid = isFormValid()
        detailsBinding.loggedInFooterButton.continueButton.isEnabled = isValid
        detailsBinding.loggedInFooterButton.continueButton.isClickable = isValid
    }

    private fun setupToolbar() = with(viewBinding!!.toolbar) {
        setNavigationIcon(R.drawable.ic_close)
        setNavigationContentDescription(R.string.content_description_cancel_season_customer_details)
        setNavigationOnClickListener(this@DalriToScreen)
    }

    override fun showDetails(detailsModel: EvraTorDetailModel?) {
        detailsBinding.apply {
            // indexOf gives -1 when the model or its title is null, or when the title is not in
            // the list built by bind.
            dalriToTitle.setSelection(titles.indexOf(detailsModel?.title))
            dalriToInitials.setText(detailsModel?.initials)
            dalriToSurname.setText(detailsModel?.surname)
            dalriToPhotocard.setText(detailsModel?.photoCardId)
            dalriToPostcode.setText(detailsModel?.postCode)
        }
        setRefreshing(false)
    }

    override fun showError(error: String?) {
        val loggedInState = detailsBinding.loggedInFooterButton.loggedInState
        if (error != null) {
            // A non-null value is shown through a format string. Null hides the label.
            loggedInState.text = resources.getString(R.string.signin_by_user, error)
            loggedInState.visibility = View.VISIBLE
        } else {
            loggedInState.visibility = View.GONE
        }
    }

    /**
     * Refreshing shows child 0 and otherwise child 1; showProgress and hideProgress use children 3
     * and 2.
     */
    override fun setRefreshing(refreshing: Boolean) = with(viewBinding!!.viewFlipper) {
        displayedChild = when (refreshing) {
            true -> 0
            false -> 1
        }
    }

    override fun showProgress() {
        viewBinding!!.viewFlipper.displayedChild = 3
    }

    override fun hideProgress() {
        viewBinding!!.viewFlipper.displayedChild = 2
    }

    /**
     * Only the reference is cleared; the listeners set in bind stay on their views.
     */
    override fun dismiss() {
        viewBinding = null
    }

    /**
     * Only setupToolbar registers this listener, so the view argument is not checked.
     */
    override fun onClick(view: View) {
        controller.onCloseClicked()
    }
}
