/*
 * Runs the railcard list screen. onCreate wires the toolbar, list, empty label and add button,
 * then injects and attaches the presenter, which answers through the GarvoRiaView methods. Each
 * onResume either shows an empty list straight away or puts up a placeholder adapter and asks the
 * presenter to load with the stored token. The list's adapter also marks the loading state: the
 * placeholder means a load is under way, and a shown list or an error replaces or clears it.
 */
package com.selridex.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di11.ErrorHandlingBase
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse
import app.searchlocations.di.AppInjector
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter
import com.selridex.myaccount.addrailcardmodule.ObvaVexViewssActivity
import com.selridex.net.models.FGErrorCode
import com.southwesttrains.journeyplanner.R
import device.DeviceRegistration
import garvoria.GarvoRiaView
import garvoria.list.GarvoriaListAdapter
import garvoria.list.PlaceholderListAdapter
import garvoria.model.GarvoRiaDetailResponse
import oauth.OauthLinkResult

/**
 * The signed-in user's digital railcards: the list the railcard service holds for the stored access
 * token, each opening its card, and "add a railcard" for a new code. Without an access token no
 * railcard has been added on this device yet, so the list is empty without a call.
 */
class MyGarvoRiaActivity : ErrorHandlingBase(), GarvoRiaView {

    /**
     * Set by AppInjector.inject in onCreate; reading it before that throws, as for any unset
     * lateinit property.
     */
    lateinit var garvoRiaPresenter: GarvoRiaPresenter
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_garvoria)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        setTitle(R.string.my_garvoria_title)
        list = findViewById(R.id.garvoriaList)!!
        list.layoutManager = LinearLayoutManager(this)
        empty = findViewById(R.id.garvoriaEmpty)!!
        findViewById<Button>(R.id.addGarvoria)!!.setOnClickListener {
            startActivity(Intent(this, ObvaVexViewssActivity::class.java))
        }
        // Injection comes after the views are found, so the presenter attaches to a view whose
        // list and empty label already exist.
        AppInjector.inject(this)
        garvoRiaPresenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once in onCreate, so a token saved while another screen
        // was in front is used on return.
        val accessToken = AppPreferences.getOrCreate(this).accessToken
        if (accessToken.isNullOrEmpty()) {
            // Goes through the same display path as a loaded answer, so the empty label appears
            // when it holds no railcards.
            showGarvoRiaList(GarvoriaListResponse())
        } else {
            showLoading()
            garvoRiaPresenter.loadGarvoRiaList(accessToken)
        }
    }

    override fun showLoading() {
        // The empty label is hidden so it does not show beneath the placeholder rows.
        empty.visibility = View.GONE
        list.adapter = PlaceholderListAdapter()
    }

    override fun hideLoading() {
        // Clears only the placeholder, so a list already on screen stays when an error arrives.
        if (list.adapter is PlaceholderListAdapter) list.adapter = null
    }

    override fun showGarvoRiaList(obj: GarvoriaListResponse) {
        // A missing data block or railcard list counts as none; for example, null data gives an
        // empty list and the empty label shows.
        val garvoria = obj.data?.braroza ?: ArrayList()
        list.adapter = GarvoriaListAdapter(this, garvoria)
        empty.visibility = if (garvoria.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(exception: Throwable) {
        hideLoading()
        AlertDialog.Builder(this)
            .setTitle(R.string.my_garvoria_error_title)
            .setMessage(R.string.my_garvoria_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showErrorList(errors: List<FGErrorCode>) {
        // Several error codes end in the same single dialog as one failure.
        showError(IllegalStateException(errors.joinToString()))
    }

    /** The railcard service no longer takes the stored token: the railcards are added again by code. */
    override fun showSessionExpired(exception: Throwable) {
        // An empty token makes the next onResume take the no-token path rather than calling the
        // service again.
        AppPreferences.getOrCreate(this).setAccessToken("")
        showGarvoRiaList(GarvoriaListResponse())
    }

    override fun showGarvoRiaDetail(obj: GarvoRiaDetailResponse) {
    }

    override fun onDeviceLinkSuccess(obj: OauthLinkResult) {
    }

    override fun onAddCardSuccess(obj: DeviceRegistration) {
    }
}
