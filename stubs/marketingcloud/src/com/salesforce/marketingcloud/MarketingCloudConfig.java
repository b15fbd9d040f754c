/*
 * Stand-in for the Salesforce Marketing Cloud SDK's configuration (the SDK is not served here):
 * the values the app sets on the builder, kept as given.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {

    public final String applicationId;
    public final String accessToken;
    public final String senderId;
    public final String serverUrl;
    public final String mid;
    public final boolean inboxEnabled;
    public final boolean analyticsEnabled;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        senderId = b.senderId;
        serverUrl = b.serverUrl;
        mid = b.mid;
        inboxEnabled = b.inboxEnabled;
        analyticsEnabled = b.analyticsEnabled;
        delayRegistrationUntilContactKeyIsSet = b.delayRegistration;
        notificationCustomizationOptions = b.notificationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String senderId;
        private String serverUrl;
        private String mid;
        private boolean inboxEnabled;
        private boolean analyticsEnabled;
        private boolean delayRegistration;
        private NotificationCustomizationOptions notificationOptions;

        public Builder setApplicationId(String value) { applicationId = value; return this; }
        public Builder setAccessToken(String value) { accessToken = value; return this; }
        public Builder setSenderId(String value) { senderId = value; return this; }
        public Builder setMarketingCloudServerUrl(String value) { serverUrl = value; return this; }
        public Builder setMid(String value) { mid = value; return this; }
        public Builder setInboxEnabled(boolean value) { inboxEnabled = value; return this; }
        public Builder setAnalyticsEnabled(boolean value) { analyticsEnabled = value; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean value) { delayRegistration = value; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions value) { notificationOptions = value; return this; }

        /**
         * The context goes unused and nothing is checked: every value, null included, passes
         * through as set, unlike the SDK's builder, which rejects a configuration missing its
         * required values.
         */
        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
