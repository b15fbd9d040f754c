package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import java.text.NumberFormat
import java.util.Locale

private const val DOUBLE_CURRENCY_DIVISOR = 100

private const val INT_CURRENCY_DIVISOR = 100.0

/**
 * The fare is in pence: 1250.0 is shown as £12.50 in UK currency format.
 */
fun formatPrice(fare: Double): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(fare / DOUBLE_CURRENCY_DIVISOR)
}

/**
 * Dividing by 100.0 keeps the pence, so 1234 is formatted as £12.34 rather than £12.00.
 */
fun formatPrice(fare: Int): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(fare / INT_CURRENCY_DIVISOR)
}
