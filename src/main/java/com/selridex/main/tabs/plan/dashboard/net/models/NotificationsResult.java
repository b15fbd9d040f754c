/*
 * Binds SingleBackendData to NotificationData as the result type for notifications.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import com.selridex.app.model.backend.SingleBackendData;

public class NotificationsResult extends SingleBackendData<NotificationData> {
}
