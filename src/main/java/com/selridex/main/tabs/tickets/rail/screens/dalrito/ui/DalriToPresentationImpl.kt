/*
 * Drives a customer-details form: it binds the views with ButterKnife, fills the title picker and
 * field hints from resources and feature flags, and keeps the continue button enabled only while
 * the required fields hold text. onViewCreated must run first, since it binds the lateinit views
 * and sets photocardRequired and titles, which the validity check, fillDetails and the text-change
 * handlers read. Every field edit re-runs isFormValid through updateContinueButton. A continue
 * click checks the form again and either hands a PostDalriToRequest to the controller or shows a
 * toast. A ViewFlipper switches among four children by index, and unbindViews releases the
 * bindings.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailModel
import com.selridex.uicomponents.widget.FGTextInputSpinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.southwesttrains.journeyplanner.R

import ah.DalriToController

import dh.DalriToPresentation

import app.config2.ResourceProvider

import l4.FeatureConfig

class DalriToPresentationImpl(
    private val controller: DalriToController,
    private val resources: ResourceProvider,
    private val config: FeatureConfig
) : DalriToPresentation, View.OnClickListener {

    @BindView(R.id.dalriToTitle)
    lateinit var dalriToTitle: FGTextInputSpinner
    @BindView(R.id.titleInputLayout)
    lateinit var titleInputLayout: TextInputLayout
    @BindView(R.id.dalriToInitials)
    lateinit var dalriToInitials: TextInputEditText
    @BindView(R.id.dalriToSurname)
    lateinit var dalriToSurname: TextInputEditText
    @BindView(R.id.dalriToPhotocard)
    lateinit var dalriToPhotocard: TextInputEditText
    @BindView(R.id.dalriToPostcode)
    lateinit var dalriToPostcode: TextInputEditText
    @BindView(R.id.continueButton)
    lateinit var continueButton: ConstraintLayout
    @BindView(R.id.btnActionText)
    lateinit var continueButtonText: TextView
    @BindView(R.id.seasonDetailsToolbar)
    lateinit var seasonDetailsToolbar: Toolbar
    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.txtHeader)
    lateinit var headerText: TextView
    @BindView(R.id.loggedInState)
    lateinit var loggedInState: TextView
    @BindView(R.id.photocardInputLayout)
    lateinit var inputLayoutPhotocard: TextInputLayout
    @BindView(R.id.postcodeInputLayout)
    lateinit var inputLayoutPostcode: TextInputLayout

    private var unbinder: Unbinder? = null
    private var context: Context? = null

    private var titles: List<String> = emptyList()

    private var photocardRequired: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        context: Context,
        photocardRequired: Boolean
    ) {
        // Binding must come before setupToolbar and every view access below, because each
        // @BindView field stays unassigned until ButterKnife sets it.
        unbinder = ButterKnife.bind(this, view)
        setupToolbar()
        this.context = context
        this.photocardRequired = photocardRequired
        headerText.text = resources.getString(R.string.dalrito_header_title)
        // Copied into a mutable list so the blank entry can be inserted; with a three-title array
        // and an optional title, the list becomes four entries with "" at index 0.
        val titles = resources.getStringArray(R.array.register_titles).toMutableList()
        // A blank first entry lets an optional title stay unselected
        if (!config.isCustomerTitleRequired) {
            titles.add(0, "")
        }
        if (!photocardRequired) {
            inputLayoutPhotocard.hint = resources.getString(
                R.string.season_customer_details_photocard_optional
            )
        }
        // The postcode is hidden when isPicoEnabled; isFormValid skips the postcode check in that
        // case, and the request sends an empty postcode.
        inputLayoutPostcode.visibility = if (config.isPicoEnabled) View.GONE else View.VISIBLE
        this.titles = titles.toList()
        // The selection callback clears any title error, and the stored list is what fillDetails
        // later searches to find a title's index.
        dalriToTitle.setItems(this.titles) { titleInputLayout.error = null }
        this.continueButtonText.text = resources.getString(R.string.season_customer_details_continue)
        // Sets the first button state, since no text-change event has fired yet.
        updateContinueButton()
    }

    /**
     * Each clause lets an optional field pass when blank. For example, with the title not
     * required, photocard required and isPicoEnabled true, only initials, surname and photocard
     * must be non-empty. Text is not trimmed here, so a field holding only spaces counts as
     * filled.
     */
    private fun isFormValid(): Boolean {
        return (!config.isCustomerTitleRequired || dalriToTitle.text.toString().isNotEmpty()) &&
            dalriToInitials.text.toString().isNotEmpty() &&
            dalriToSurname.text.toString().isNotEmpty() &&
            (!photocardRequired || dalriToPhotocard.text.toString().isNotEmpty()) &&
            (config.isPicoEnabled || dalriToPostcode.text.toString().isNotEmpty())
    }

    private fun setupToolbar() {
        seasonDetailsToolbar.setTitle(R.string.season_customer_details_screen_name)
        seasonDetailsToolbar.setNavigationIcon(R.drawable.ic_close)
        seasonDetailsToolbar.setNavigationOnClickListener(this)
    }

    /**
     * Child 0 is shown while loading and child 1 afterwards; showContent and showErrorState use
     * children 2 and 3.
     */
    override fun setLoading(loading: Boolean) {
        viewFlipper.displayedChild = when (loading) {
            true -> 0
            false -> 1
        }
    }

    /**
     * A null name hides the signed-in line; otherwise the name is formatted into the
     * signin_by_user string.
     */
    override fun showLoggedInUser(name: String?) {
        if (name == null) {
            loggedInState.visibility = View.GONE
        } else {
            loggedInState.text = resources.getFormattedString(R.string.signin_by_user, name)
        }
    }

    private fun updateContinueButton() {
        val isEnabled = isFormValid()
        // Both flags are set together so that a disabled button layout also ignores clicks.
        continueButton.isEnabled = isEnabled
        continueButton.isClickable = isEnabled
    }

    override fun showContent() {
        viewFlipper.displayedChild = 2
    }

    override fun showErrorState() {
        viewFlipper.displayedChild = 3
    }

    override fun fillDetails(details: EvraTorDetailModel?) {
        // indexOf gives -1 when details or its title is null or when the title is not among the
        // loaded titles. The method ends with setLoading(false), which shows flipper child 1.
        dalriToTitle.setSelection(titles.indexOf(details?.title))
        dalriToInitials.setText(details?.initials)
        dalriToSurname.setText(details?.surname)
        dalriToPhotocard.setText(details?.photoCardId)
        dalriToPostcode.setText(details?.postCode)
        setLoading(false)
    }

    override fun unbindViews() {
        unbinder?.unbind()
    }

    /**
     * Only the toolbar navigation registers this listener, in setupToolbar, so every click here
     * comes from the close icon.
     */
    override fun onClick(view: View) {
        controller.onNavigationClicked()
    }

    /**
     * Each watched field re-evaluates the continue button on every text change.
     */
    @OnTextChanged(R.id.dalriToTitle)
    fun onDalriToTitleTextChange() { updateContinueButton() }

    @OnTextChanged(R.id.dalriToInitials)
    fun onDalriToInitialsTextChange() { updateContinueButton() }

    @OnTextChanged(R.id.dalriToSurname)
    fun onDalriToSurnameTextChange() { updateContinueButton() }

    @OnTextChanged(R.id.dalriToPhotocard)
    fun onDalriToPhotocardTextChange() { updateContinueButton() }

    @OnTextChanged(R.id.dalriToPostcode)
    fun onDalriToPostcodeTextChange() { updateContinueButton() }

    @OnClick(R.id.continueButton)
    fun onSeasonDetailsContinueClicked() {
        // Validity is checked again on click. Every value except the title is trimmed before
        // sending, and the postcode is sent empty when isPicoEnabled.
        if (isFormValid()) {
            controller.submitDetails(
                PostDalriToRequest(
                    AP_SIMPLE_SETTLEMENT_CATEGORY_ID,
                    dalriToTitle.text.toString(),
                    dalriToInitials.text.toString().trim(),
                    dalriToSurname.text.toString().trim(),
                    dalriToPhotocard.text.toString().trim(),
                    if (config.isPicoEnabled) "" else dalriToPostcode.text.toString().trim(),
                    false
                )
            )
        } else {
            Toast.makeText(context, resources.getString(R.string.season_customer_details_enter_all_details), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Category id passed as the first request argument on every submission.
         */
        private const val AP_SIMPLE_SETTLEMENT_CATEGORY_ID = 1
    }
}
