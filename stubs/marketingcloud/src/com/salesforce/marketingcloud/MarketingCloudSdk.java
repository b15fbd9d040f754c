/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served here). There is no push service
 * behind it: init() accepts a configuration that names an application id and a server URL, and
 * the registration keeps the contact key it is given, and the push manager posts the messages
 * handed to it.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public final class MarketingCloudSdk {

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance = new MarketingCloudSdk(
            new InitializationStatus(InitializationStatus.Status.FAILED), null);

    private final InitializationStatus initializationStatus;
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final PushMessageManager pushMessageManager;

    private MarketingCloudSdk(InitializationStatus status, PushMessageManager pushMessageManager) {
        initializationStatus = status;
        this.pushMessageManager = pushMessageManager;
    }

    public static synchronized void init(Context context, MarketingCloudConfig config,
                                         InitializationListener listener) {
        boolean usable = config.applicationId != null && config.serverUrl != null;
        instance = new MarketingCloudSdk(new InitializationStatus(usable
                ? InitializationStatus.Status.SUCCESS : InitializationStatus.Status.FAILED),
                new PushMessageManager(context.getApplicationContext(), usable ? config : null));
        // The listener is called on the caller's thread before init() returns, unlike the SDK,
        // which initialises in the background and reports later.
        listener.complete(instance.initializationStatus);
    }

    /**
     * The listener is called at once with the current instance, unlike the SDK, which holds it
     * until initialisation ends; before init() that instance is the failed one, whose push manager
     * is null.
     */
    public static synchronized void requestSdk(WhenReadyListener listener) {
        listener.ready(instance);
    }

    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public com.salesforce.marketingcloud.messages.inbox.InboxMessageManager getInboxMessageManager() {
        return new com.salesforce.marketingcloud.messages.inbox.InboxMessageManager();
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public static final class RegistrationManager {
        private String contactKey;

        public String getContactKey() {
            return contactKey;
        }

        public Editor edit() {
            return new Editor();
        }

        public final class Editor {
            private String newKey;

            public Editor setContactKey(String key) {
                newKey = key;
                return this;
            }

            public boolean commit() {
                contactKey = newKey;
                return true;
            }
        }
    }
}
