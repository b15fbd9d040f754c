package app.di.factory

/**
 * Every key is always present, even when its value is null.
 */
fun RefundTracker.TicketData.ticketParams() = mapOf(
    "item_name" to ticketName,
    "item_variant" to deliveryMethod,
    "item_category" to ticketType,
    "item_brand" to operator,
    "origin" to origin,
    "destination" to destination
)

/**
 * A missing message is replaced with fixed text, while a missing code stays null.
 */
fun RefundTracker.ErrorData.errorParams() =
    mapOf(
        "ERROR_CODE" to errorCode,
        "ERROR_MESSAGE" to (errorMessage ?: "error message not available")
    )
