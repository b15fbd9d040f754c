/*
 * Open parcelable base for payment methods, holding the payment type that subclasses override.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class PaymentMethodSet(
    open val paymentType: PaymentType
) : Parcelable
