package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import kotlin.jvm.internal.Lambda

/**
 * When used as a fold step, a running total of 5.0 and an amount of 20.0 give 15.0.
 */
internal object BasketDataGetDiscountAmountClosure : Lambda<Double>(2), Function2<Double, Double, Double> {
    // Returns the second amount minus the first
    override operator fun invoke(accumulator: Double, ticket: Double): Double {
        return ticket - accumulator
    }
}
