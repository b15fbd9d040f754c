/*
 * A parcelable payment method carrying only its payment type, with no extra settings.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericPaymentMethod(
    override val paymentType: PaymentType
) : PaymentMethodSet(paymentType)
