/*
 * Builds the PendingIntent that a tapped marketing notification fires: a view intent for the
 * message URL, or the app's launch intent when the URL is null or empty.
 */
package marketing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * What tapping a marketing notification opens: the message's link when it has one, else the app.
 */
class NotificationIntentProvider {

    fun getNotificationPendingIntent(context: Context, message: NotificationMessage): PendingIntent {
        val url = message.url()
        val intent = if (url.isNullOrEmpty()) {
            // If the package has no launch intent, an empty Intent is used instead.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        // The request code is the hash of the message id, so different messages usually get
        // separate PendingIntents, while a repeated id updates the existing one.
        return PendingIntent.getActivity(
            context,
            message.id().hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
