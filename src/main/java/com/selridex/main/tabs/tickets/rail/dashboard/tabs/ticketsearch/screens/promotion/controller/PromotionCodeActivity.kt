/*
 * Shows a promotion code field and returns its value to the fragment that started it.
 * startForResult passes the current code under EXTRA_PROMO_CODE. onCreate builds the presentation
 * with this activity as both listener and loading callback, binds it to the content view and
 * prefills the code. Submitting returns RESULT_OK with the presentation's code under the same key;
 * closing returns RESULT_CANCELED with no data.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui.PromotionCodePresentation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui.PromotionCodePresentationImpl
import com.southwesttrains.journeyplanner.R
import loading.LoadingCallbacks
import promotionlistener.PromotionCodeListener

/**
 * Enter a promotion code for the ticket search: the code submitted goes back to the screen that
 * asked under "ticket_promo_code"; closing returns nothing.
 */
class PromotionCodeActivity : AppCompatActivity(), PromotionCodeListener, LoadingCallbacks {

    /**
     * Assigned in onCreate; the submit and close callbacks read it, so they rely on onCreate
     * having run.
     */
    private lateinit var presentation: PromotionCodePresentation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_code)
        presentation = PromotionCodePresentationImpl(this, this)
        presentation.onViewCreated(findViewById(android.R.id.content), savedInstanceState)
        // The extra is applied only on first creation, so after recreation whatever onViewCreated
        // restored from the saved state is not overwritten; a missing extra becomes an empty
        // string.
        if (savedInstanceState == null) {
            presentation.setPromoCode(intent.getStringExtra(EXTRA_PROMO_CODE).orEmpty())
        }
    }

    override fun onCloseClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onPromoCodeSubmitted() {
        // The same key carries the code in and out, so the caller reads the result with
        // EXTRA_PROMO_CODE.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PROMO_CODE, presentation.promoCode))
        finish()
    }

    /** The promo code view's done key (app.promocode.PromoCodeScreen), as submitting. */
    override fun showLoading() = onPromoCodeSubmitted()

    /** The promo code view's close, as closing. */
    override fun hideLoading() = onCloseClicked()

    companion object {
        const val EXTRA_PROMO_CODE = "ticket_promo_code"

        fun startForResult(fragment: Fragment, requestCode: Int, promoCode: String) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), PromotionCodeActivity::class.java).putExtra(EXTRA_PROMO_CODE, promoCode),
                requestCode)
        }
    }
}
