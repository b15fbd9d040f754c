/*
 * Formats a coach and seat pair as a label: "A" and "12" give "Coach A, Seat 12".
 */
package app.tickets.repository

internal object CoachSeatLabel : (String, String) -> String {
    override fun invoke(
        coach: String,
        seat: String
    ): String = "Coach $coach, Seat $seat"
}
