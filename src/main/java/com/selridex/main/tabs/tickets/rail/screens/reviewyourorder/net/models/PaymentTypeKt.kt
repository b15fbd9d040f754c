/*
 * Returns the first payment type whose value equals the given string, or UNKNOWN when none does.
 */
@file:JvmName("PaymentTypeKt")

package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

fun findPaymentTypeByValue(value : String?) : PaymentType? {
    for (type in PaymentType.values()){
        if (type.value == value){
            return type
        }
    }
    return PaymentType.UNKNOWN
}
