package app.notifications;

import com.selridex.app.notifications.NotificationDismissReceiver;

/**
 * Fills the notification-dismiss receiver's analytics listener.
 */
public interface DismissReceiverComponent {
    void inject(NotificationDismissReceiver receiver);
}
