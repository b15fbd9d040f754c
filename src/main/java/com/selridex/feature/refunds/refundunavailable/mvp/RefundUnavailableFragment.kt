/*
 * Shows the refund-unavailable screen. Its presenter is injected through the app component, using
 * the presenter of the hosting RefundsActivity. The view binding lives between onCreateView and
 * onDestroyView. The refund-policy button asks the presenter to dismiss the screen, and showError
 * opens the given URL outside the app.
 */
package com.selridex.feature.refunds.refundunavailable.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.RefundUnavailableBinding
import app.di.RefundUnavailableModule
import app.ui.BaseFragment
import app.refund.RefundPresenter
import app.refund.RefundView

class RefundUnavailableFragment : BaseFragment(), RefundView {
	/**
	 * onViewCreated calls attachView on this lateinit field, so injection must set it before that
	 * happens.
	 */
	lateinit var presenter: RefundPresenter
	/**
	 * Nullable so it can be cleared in onDestroyView, which stops the fragment holding views after
	 * they are destroyed.
	 */
	private var binding: RefundUnavailableBinding? = null

	override fun setupFragmentViews() {
		// The cast throws ClassCastException if the host activity is not a RefundsActivity.
		App.getInstance().appComponent.refundUnavailableComponent(
			RefundUnavailableModule(this@RefundUnavailableFragment),
			(activity as RefundsActivity).presenter).inject(this@RefundUnavailableFragment)
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this flag, onCreateOptionsMenu is not called, and menu_refunds would not be
		// shown.
		setHasOptionsMenu(true)
    }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = RefundUnavailableBinding.inflate(inflater, container, false)
		return binding?.run { root }
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_refunds, menu)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The presenter is attached before the click listener is set, so a click always reaches an
		// attached presenter.
		presenter.attachView(this)
		binding?.run {
			refundPolicy.setOnClickListener { onButtonClicked(it) }
		}
	}

	private fun onButtonClicked(view: View) {
		presenter.dismissScreen()
	}

	/**
	 * The string passed in is opened as an external URL, not shown as an error message.
	 */
	override fun showError(url: String) {
		openExternalUrl(url)
	}
}
