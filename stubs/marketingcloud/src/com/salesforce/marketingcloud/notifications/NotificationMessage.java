/*
 * Stand-in for the Salesforce Marketing Cloud SDK's push message (the SDK is not served here).
 */
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {

    private final String id;
    private final String alert;
    private final String url;

    public NotificationMessage(String id, String alert, String url) {
        this.id = id;
        this.alert = alert;
        this.url = url;
    }

    public String id() {
        return id;
    }

    public String alert() {
        return alert;
    }

    public String url() {
        return url;
    }
}
