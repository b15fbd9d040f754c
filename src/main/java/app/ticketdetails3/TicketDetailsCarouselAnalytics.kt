package app.ticketdetails3

/**
 * The ticket carousel's screen tracker: its screen view is the screen tracking the carousel
 * presenter asks for.
 */
interface TicketDetailsCarouselAnalytics : DeviceInfoComponent {

    fun trackScreenView()

    override fun trackScreen() = trackScreenView()
}
