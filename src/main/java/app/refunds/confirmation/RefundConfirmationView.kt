package app.refunds.confirmation

/** The refund confirmation screen: what was refunded, for how much, and a button to finish. */
interface RefundConfirmationView {

    fun onDoneClicked()

    fun openUrl(url: String)

    fun displayTripSummary(passengers: String?, ticketType: String, bookingReference: String?)

    fun displayPriceDetails(totalPaid: String, adminFee: String, refundAmount: String)

    fun displayHeader(headline: String, ticketName: String, caption: List<Pair<String, String?>>)

    fun showButtonText(message: String)

    fun displayOutwardJourney(
        outward: String?,
        from: String?,
        to: String?,
        departing: String?,
        arriving: String?,
        isOpenReturn: Boolean,
        lastUsedDate: String?
    )
}
