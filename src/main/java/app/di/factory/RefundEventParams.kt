package app.di.factory

/**
 * Keys without a value are left out (analytics takes only values).
 */
@Suppress("UNCHECKED_CAST")
fun RefundTracker.TicketData.ticketParams() = mapOf(
    "item_name" to ticketName,
    "item_variant" to deliveryMethod,
    "item_category" to ticketType,
    "item_brand" to operator,
    "origin" to origin,
    "destination" to destination
).filterValues { it != null } as Map<String, Any>

/**
 * A missing message is replaced with fixed text, while a missing code is left out.
 */
@Suppress("UNCHECKED_CAST")
fun RefundTracker.ErrorData.errorParams() =
    mapOf(
        "ERROR_CODE" to errorCode,
        "ERROR_MESSAGE" to (errorMessage ?: "error message not available")
    ).filterValues { it != null } as Map<String, Any>
