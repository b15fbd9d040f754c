/*
 * Shows the smartcard order screen, forwards its two buttons to SmartcardOrderPresenter and
 * returns a result to the fragment that launched it. Dependencies are injected through the app
 * component with a SmartcardRouter bound to this activity. onCreate inflates the binding, attaches
 * this view to the presenter and then sets up the toolbar and listeners. onDestroy detaches it
 * again. The presenter reports back through onOrderComplete, which finishes with RESULT_OK, or
 * through showOrderError, which opens a URL.
 */
package com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.selridex.app.App
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.ElveLorBinding
import javax.inject.Inject
import app.log.Logger2
import elvelor.SmartcardRouter
import elvelor.withRouter
import app.smartcard4.ElveLorView
import app.smartcard4.SmartcardOrderPresenter
import app.ui.BaseActivity

class ElveLorActivity : BaseActivity(), ElveLorView {

    /**
     * Filled by inject() in setupActivityViews; if that has not run by the time onCreate calls
     * attachView, the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: SmartcardOrderPresenter

    private lateinit var binding: ElveLorBinding

    // Injects this activity's dependencies.
    override fun setupActivityViews() {
        App.getInstance().appComponent
                .withRouter(SmartcardRouter(this))
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElveLorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the presenter's onOrderComplete and showOrderError callbacks reach this activity;
        // it is paired with detachView in onDestroy.
        mPresenter.attachView(this)

        setupToolbar()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's reference to this activity once it is destroyed.
        mPresenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolbar acts like the back button and consumes the event.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onOrderComplete() {
        Logger2.debug("navigateToSelvoDor")
        Intent().apply {
            // Tells the calling fragment to move on to ticket selection once this screen closes.
            putExtra("arg_navigate_to_ticket_selection", true)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    private fun bindClickListeners() {
        binding.elveLorActionOrder.setOnClickListener {
            mPresenter.elveLor()
        }

        binding.elveLorActionPurchaseTicket.setOnClickListener {
            // This button dismisses the order rather than placing one.
            mPresenter.dismissSmartcardOrder()
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.order_smartcard_toolbar_title)

        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun showOrderError(url: String) {
        openUrl(url)
    }

    companion object {
        /**
         * The fragment gets the outcome in onActivityResult under the requestCode it passed here.
         */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                    Intent(fragment.context, ElveLorActivity::class.java), requestCode)
        }
    }

}
