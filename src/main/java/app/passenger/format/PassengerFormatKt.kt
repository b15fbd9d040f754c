/*
 * Builds a localized passenger summary from adult, child and garvoria counts, and formats pence
 * amounts as UK pound currency strings. The summary adds each group that has a positive count, in
 * a fixed order, puts separator strings between groups, and always ends with the cost-from text.
 */
package app.passenger.format

import android.content.res.Resources
import com.southwesttrains.journeyplanner.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Resources.formatPassengerSummary(
    adultCount: Int,
    childCount: Int,
    garvoriaCount: Int,
): String {
    val passengerSummary = StringBuilder()

    if (adultCount > 0) {
        passengerSummary.append(
            getQuantityString(
                R.plurals.passengers_adults,
                adultCount,
                adultCount,
            )
        )

        // A separator follows the adults only when another group comes after them.
        if (childCount > 0 || garvoriaCount > 0) {
            passengerSummary.append(getString(R.string.passenger_separator))
        }
    }

    if (childCount > 0) {
        passengerSummary.append(
            getQuantityString(
                R.plurals.passengers_children,
                childCount,
                childCount,
            )
        )
        if (garvoriaCount > 0) {
            passengerSummary.append(
                getString(if (adultCount > 0 && childCount > 0) {
                    R.string.passenger_separator_with_new_line
                } else {
                    R.string.passenger_separator
                })
            )
        }
    }

    if (garvoriaCount > 0) {
        passengerSummary.append(
            getQuantityString(
                R.plurals.passengers_braroza,
                garvoriaCount,
                garvoriaCount,
            )
        )
    }

    // This is appended even when every count is zero, so the result is then only this text.
    passengerSummary.append(getString(R.string.passenger_cost_from))

    return passengerSummary.toString()
}

fun formatPoundsDouble(pence: Double): String {
    // Pence become a Float before dividing by 100, so 1250 formats as £12.50.
    val pounds = pence.toFloat() / 100
    return NumberFormat.getCurrencyInstance(Locale.UK)
        .apply {
            currency = Currency.getInstance("GBP")
            maximumFractionDigits = 2
        }
        .format(pounds)
}

fun formatPoundsInt(pence: Int): String {
    val pounds = pence.toFloat() / 100
    return NumberFormat.getCurrencyInstance(Locale.UK)
        .apply {
            currency = Currency.getInstance("GBP")
            maximumFractionDigits = 2
        }
        .format(pounds)
}
