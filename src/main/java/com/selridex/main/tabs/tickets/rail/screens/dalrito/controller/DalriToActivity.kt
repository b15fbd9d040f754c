/*
 * An activity, opened for a result from a fragment with a boolean photocard flag, shows and
 * submits season customer details. Injection through DalriToModule fills the presentation, network
 * manager, connectivity checker and session fields. onCreate binds the presentation to the
 * inflated layout and asks for details when no model is held. The SeasonCustomerDetailsView
 * overrides take in loaded details, submission results and errors. Each network request first
 * checks connectivity and shows a snackbar when offline; a submission response closes the screen
 * with RESULT_OK, while back, close and hideProgress close it with RESULT_CANCELED.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.session.CustomerSession
import app.ui.BaseActivity
import app.ui.binding3.ActivitySeasonCustomerDetailsBinding as SeasonCustomerDetailsBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostEvraTorDetailResponseData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailModel
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject
import app.helpers.NetworkChecker
import app.di.dalrito.DalriToView as SeasonCustomerDetailsView
import app.evrator.di.DalriToModule
import app.evrator.di.plus
import app.evrator.DalriToContract as DalriToNetworkManager
import app.dalrito.DalriToView as DalriToPresentation

class DalriToActivity : BaseActivity(), SeasonCustomerDetailsView {

    @Inject
    lateinit var presentation: DalriToPresentation

    @Inject
    lateinit var networkManager: DalriToNetworkManager

    @Inject
    lateinit var networkHelper: NetworkChecker

    @Inject
    lateinit var authDao: CustomerSession

    private lateinit var binding: SeasonCustomerDetailsBinding

    /**
     * Set by showDetailData and checked in onCreate. It is not kept in the saved state, so a
     * recreated activity starts with null and fetches again.
     */
    private var evraTorDetailModel: EvraTorDetailModel? = null


    companion object {
        /**
         * The same key is written by launchForResult and read in onCreate, so both sides stay in
         * step.
         */
        private const val PHOTOCARD_ID_REQUIRED = "photocard_id_required"

        /**
         * Starting through the fragment sends the result to that fragment's onActivityResult with
         * the given requestCode.
         */
        fun launchForResult(fragment: Fragment, requestCode: Int, photocardIdRequired: Boolean) {
            val intent = Intent(fragment.context, DalriToActivity::class.java)
            intent.putExtra(
                PHOTOCARD_ID_REQUIRED,
                photocardIdRequired
            )
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * onCreate uses the lateinit fields straight away, so this injection must have run before
     * then.
     */
    override fun setupActivityViews() {
        App
            .getInstance()
            .appComponent
            .plus(DalriToModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeasonCustomerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Defaults to false when the activity is started without the extra.
        val photocardIdRequired = intent.getBooleanExtra(PHOTOCARD_ID_REQUIRED, false)

        presentation.bind(binding, savedInstanceState,photocardIdRequired)

        presentation.showError(authDao.loginEmail)
        if (evraTorDetailModel == null) {
            fetchCustomerDetails()
        }
    }


    override fun onDestroy() {
        presentation.dismiss()
        super.onDestroy()
    }

    private fun fetchCustomerDetails() {
        // When offline, nothing is requested and only the no-connection snackbar is shown.
        if (!networkHelper.isNetworkAvailable()) {
            presentation.showProgress()
            showNoConnectionMessage()
        } else {
            presentation.setRefreshing(true)
            networkManager.showLoading()
        }

    }



    /**
     * The refreshing indicator is cleared first. A null message falls back to the unknown_error
     * string.
     */
    override fun showMessage(message: String?) {
        presentation.setRefreshing(false)
        Toast.makeText(this, message ?: resources.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the same connectivity gate as fetchCustomerDetails and passes the request on unchanged.
     */
    override fun submitDetails(postDalriToRequest: PostDalriToRequest) {
        if (!networkHelper.isNetworkAvailable()) {
            presentation.showProgress()
            showNoConnectionMessage()
        } else {
            presentation.setRefreshing(true)
            networkManager.submitCustomerDetails(postDalriToRequest)
        }
    }

    override fun showDetailData(data: EvraTorDetailData?) {
        // The safe calls leave the model null, and pass null to showDetails, when either level of
        // data is missing.
        evraTorDetailModel = data?.data?.evraTorDetailModel
        presentation.showDetails(evraTorDetailModel)
    }

    override fun finishWithOk() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The response content is not read; any response closes the screen as successful.
     */
    override fun showResponse(data: PostEvraTorDetailResponseData?) {
        finishWithOk()
    }

    /**
     * The throwable is not shown; the user always sees the generic unknown_error text.
     */
    override fun showError(error: Throwable?) {
        presentation.setRefreshing(false)
        Toast.makeText(this, resources.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * A null message hides progress but shows no toast.
     */
    override fun showErrorMessage(message: String?) {
        presentation.hideProgress()
        message?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showNoConnectionMessage() {
        NetworkChecker.showNoConnectionSnackbar(this.window.decorView, this)
    }

    /**
     * Here hiding progress ends the screen with a cancelled result.
     */
    override fun hideProgress() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Close goes through onBackPressed, so it gives the same cancelled result.
     */
    override fun onCloseClicked() = onBackPressed()

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
