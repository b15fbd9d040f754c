/*
 * Parcelable wrapper for a list of payment method sets, empty by default.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodModel(
    val paymentMethodSetList: List<PaymentMethodSet> = listOf()
) : Parcelable
