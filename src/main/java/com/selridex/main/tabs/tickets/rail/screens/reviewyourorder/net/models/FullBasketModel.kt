/*
 * Pairs basket information with payment methods; both default to new instances, so no-argument
 * construction works.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult

data class FullBasketModel(
    val basketInfoResult: BasketInfoResult = BasketInfoResult(),
    val paymentMethodModel: PaymentMethodModel = PaymentMethodModel()
)
