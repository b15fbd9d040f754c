/*
 * A parcelable payment method that carries the Google Pay set model alongside its payment type.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import app.googlepay.GooglePaySetModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePaymentMethod(
    override val paymentType: PaymentType,
    val googlePaySetModel: GooglePaySetModel
) : PaymentMethodSet(paymentType)
