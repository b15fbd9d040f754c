/*
 * Collects the payment type of each payment method set into a new list in input order; empty input
 * yields an empty list.
 */
@file:JvmName("PaymentMethodModelKt")

package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

fun List<PaymentMethodSet>.toPaymentTypeList(): List<PaymentType> {
    val paymentMethodList = mutableListOf<PaymentType>()

    forEach { paymentMethodSet ->
        paymentMethodSet.paymentType?.let {
            paymentMethodList.add(it)
        }
    }
    return paymentMethodList
}
