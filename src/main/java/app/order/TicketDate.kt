package app.order

import kotlinx.datetime.Instant

/** The ticket models' moments (valid from/to, legs' times); a leg's aimed times are Instants. */
typealias TicketDate = Instant
