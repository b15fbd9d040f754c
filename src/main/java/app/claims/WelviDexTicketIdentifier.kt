/*
 * Pairs an optional ticket identifier type with its optional string value.
 */
package app.claims

data class WelviDexTicketIdentifier(
    val identifierIdType: TicketIdentifierType?,
    val identifierIdValue: String?
)
