package app.journey.items

import app.helpers.GalraRexLabels

/** A journey row for a ticket held in a passenger's name. */
interface NamedItem {
    val ticket: NamedTicket
}

interface NamedTicket {
    val isNamed: Boolean
    val passenger: NamedPassenger
}

interface NamedPassenger {
    val name: String
}

/** A journey row offering seat options, one of them chosen. */
interface SeatItem {
    val options: List<SeatOption>?
    val selectedIndex: Int
}

interface SeatOption {
    val preference: GalraRexLabels.SeatPreference?
}
