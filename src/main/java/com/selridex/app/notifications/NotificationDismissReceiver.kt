/*
 * Reports dismissed notifications to analytics. Notifications carry a delete intent built by
 * createDismissIntent; when the user swipes one away, the broadcast reaches onReceive, which
 * passes the message id to the injected listener. The system creates receiver instances itself, so
 * dependencies are injected on every broadcast.
 */
package com.selridex.app.notifications

import inbox.analytics.StringListener
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selridex.app.App
import javax.inject.Inject
import app.notifications.DismissTrackerFactory

class NotificationDismissReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: StringListener

    /**
     * The cast fails with ClassCastException if the application context is not App; this must run
     * before analytics is read, since it is lateinit.
     */
    private fun injectDependencies(context: Context) {
        val appContext = context.applicationContext
        val component = (appContext as App).appComponent
        component.dismissReceiverComponent(DismissTrackerFactory(this)).inject(this)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)
        // Broadcasts with a null intent, another action or no message id are ignored, though
        // injection has already run.
        if (intent != null && intent.action == ACTION_NOTIFICATION_DISMISS) {
            intent.getStringExtra(NOTIFICATION_MESSAGE_ID)?.let {
                analytics.onString(it)
            }
        }
    }

    companion object {
        fun createDismissIntent(context: Context, messageId: String): PendingIntent {
            val dismissIntent = Intent(context, NotificationDismissReceiver::class.java)
                    .apply {
                        action = ACTION_NOTIFICATION_DISMISS
                        putExtra(NOTIFICATION_MESSAGE_ID, messageId)
                    }

            // A request code derived from the message id gives each dismiss intent its own
            // PendingIntent, so its extras keep the matching message id.
            return PendingIntent.getBroadcast(
                    context,
                    messageId.hashCode(),
                    dismissIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private const val ACTION_NOTIFICATION_DISMISS = "action_notification_dismiss"
        private const val NOTIFICATION_MESSAGE_ID = "notification_message_id"
    }
}
