package app.order

/** The name the plan screen and the wallet's item source use for [GetFttTicketsResponse]. */
typealias FttTicketsResponse = GetFttTicketsResponse
