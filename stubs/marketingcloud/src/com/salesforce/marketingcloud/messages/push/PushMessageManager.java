/*
 * Stand-in for the Salesforce Marketing Cloud SDK's push message handling (the SDK is not served
 * here). The SDK receives a push's data map from the push service; here handleMessage is that
 * receipt: it builds the notification with the app's NotificationCustomizationOptions and posts it.
 * Data keys as the SDK's pushes carry them: "_m" the message id, "alert" the text, "_od" the link;
 * a push with a "subject" is an inbox message too, and lands in the inbox (InboxMessageManager).
 */
package com.salesforce.marketingcloud.messages.push;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;
import java.util.UUID;

public final class PushMessageManager {

    private final Context context;
    private final MarketingCloudConfig config;
    /** The token the push service would give this install; a random one per initialisation. */
    private final String pushToken = UUID.randomUUID().toString();

    public PushMessageManager(Context context, MarketingCloudConfig config) {
        this.context = context;
        this.config = config;
    }

    public String getPushToken() {
        return pushToken;
    }

    /** False (nothing posted) for a push that is not a Marketing Cloud message or before init. */
    public boolean handleMessage(Map<String, String> data) {
        String id = data.get("_m");
        if (config == null || id == null || config.notificationCustomizationOptions == null) {
            return false;
        }
        NotificationMessage message = new NotificationMessage(id, data.get("alert"), data.get("_od"));
        if (data.get("subject") != null) {
            com.salesforce.marketingcloud.messages.inbox.InboxMessageManager.put(
                    new com.salesforce.marketingcloud.messages.inbox.InboxMessage(id, data.get("subject"),
                            data.get("alert"), data.get("_od"), new java.util.Date(), data));
        }
        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        manager.notify(id.hashCode(), config.notificationCustomizationOptions.builder
                .setupNotificationBuilder(context, message).build());
        return true;
    }
}
