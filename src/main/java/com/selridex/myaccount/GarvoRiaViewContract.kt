/*
 * Declares the callbacks a presenter can call on this view: a status result with an optional
 * RegisterError, loading toggles, and reload, retry and navigation actions.
 */
package com.selridex.myaccount

import app.styleable.MvpView
import credentials.RegisterError

interface GarvoRiaViewContract : MvpView<GarvoriaInfoView> {

    fun onStatusChanged(success: Boolean, it: RegisterError?)
    fun onReload()
    fun onRetry()
    fun showLoading()
    fun hideLoading()

    fun onBack()

    fun onContinue()

    fun onCancel()

    fun onSelect()

    fun onDismiss()
    fun onConfirm()
}
