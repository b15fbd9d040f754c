/*
 * Holds one inbox message: its text fields, optional media, send and validity dates, type, and the
 * mutable read and deleted flags.
 */
package app.message

import java.util.Date

data class Message(
    val alert: String?,
    val custom: String?,
    val customKeys: Map<String, String>?,
    var deleted: Boolean?,
    val endDateUtc: Date?,
    val id: String,
    val media: MessageMedia?,
    var isRead: Boolean?,
    val sendDateUtc: Date?,
    val sound: String?,
    val startDateUtc: Date?,
    val subject: String?,
    val title: String?,
    val url: String?,
    val type: InboxMessageType?,
    val deleteAfter: Int?,
)
