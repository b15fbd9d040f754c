package app.order

/** The name the wallet and ticket screens use for [GetBookingDetailsResponse]. */
typealias BookingDetailsResponse = GetBookingDetailsResponse
