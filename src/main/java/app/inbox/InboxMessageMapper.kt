/*
 * Maps Marketing Cloud inbox messages to the app's Message model, deriving type and expiry from
 * custom keys. The type and delete-after values come from the SDK message at mapping time.
 * isExpired and sortByDate then work only on the mapped model.
 */
package app.inbox

import app.message.InboxMessageType
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import datetime.DateTimeUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun InboxMessage.toInboxData(): app.message.Message {
    return app.message.Message(
        alert = this.alert(),
        custom = this.custom(),
        customKeys = this.customKeys(),
        deleted = this.deleted(),
        endDateUtc = this.endDateUtc(),
        id = this.id(),
        isRead = this.read(),
        sendDateUtc = this.sendDateUtc(),
        sound = this.sound(),
        startDateUtc = this.startDateUtc(),
        subject = this.subject(),
        title = this.title(),
        url = this.url(),
        media = app.message.MessageMedia(
            altText = this.media()?.altText,
            url = this.media()?.url
        ),
        type = this.getMessageType(),
        deleteAfter = this.getDeleteAfterHours()
    )
}

fun InboxMessage.getMessageType(): InboxMessageType {
    // Only the exact, case-sensitive value "disruption" counts; missing keys or any other value
    // give MARKETING.
    return if(this.customKeys()?.get("MessageType") == "disruption") {
        InboxMessageType.DISRUPTION
    } else {
        InboxMessageType.MARKETING
    }
}

fun app.message.Message.isExpired(): Boolean {
    // A message with no send date never expires.
    val sendTime = sendDateUtc ?: return false
    // A missing or non-numeric DeleteAfterHrs gives null here, so the window falls back to 6
    // hours.
    val threshold = deleteAfter ?: 6
    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    val thresholdInMillis = threshold * DateTimeUtils.HOUR
    return if (currentTime - sendTime.time >= thresholdInMillis) {
        true
    } else {
        false
    }
}

fun InboxMessage.getDeleteAfterHours(): Int? {
    // A value such as "12" becomes 12, while "12h" or a missing key becomes null.
    return this.customKeys()?.get("DeleteAfterHrs")?.toIntOrNull()
}

fun List<app.message.Message>.sortByDate(): List<app.message.Message> {
    val sortByDateTime = Comparator.naturalOrder<Date>()
    val sortByMultiple: Comparator<Date?> =
        Comparator.nullsFirst(sortByDateTime)
    // Arguments are swapped, so the newest send date comes first, and messages without a send date
    // sort last.
    return sortedWith {
            appMessageA: app.message.Message, appMessageB: app.message.Message ->
        sortByMultiple.compare(
            appMessageB.sendDateUtc,
            appMessageA.sendDateUtc
        )
    }
}
