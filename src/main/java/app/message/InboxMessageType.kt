package app.message

/** What an inbox message is about: a disruption notice or marketing (see InboxMessageMapper). */
enum class InboxMessageType {
    DISRUPTION,
    MARKETING
}
