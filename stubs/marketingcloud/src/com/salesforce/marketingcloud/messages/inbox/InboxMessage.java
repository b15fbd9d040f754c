/*
 * Stand-in for the Salesforce Marketing Cloud SDK's inbox message (the SDK is not served here):
 * the fields the app reads, with the SDK's accessor names.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;
import java.util.Map;

/**
 * Holds one inbox message for the app to read. Unlike the SDK, this stub always gives null from
 * endDateUtc, custom, sound and media, and title repeats subject.
 */
public final class InboxMessage {

    public static final class Media {
        public final String url;
        public final String altText;

        public Media(String url, String altText) {
            this.url = url;
            this.altText = altText;
        }
    }

    private final String id;
    private final String subject;
    private final String alert;
    private final String url;
    private final Date sendDateUtc;
    private final Map<String, String> customKeys;
    boolean read;
    boolean deleted;

    public InboxMessage(String id, String subject, String alert, String url, Date sendDateUtc, Map<String, String> customKeys) {
        this.id = id;
        this.subject = subject;
        this.alert = alert;
        this.url = url;
        this.sendDateUtc = sendDateUtc;
        this.customKeys = customKeys;
    }

    public String id() { return id; }
    public String subject() { return subject; }
    public String title() { return subject; }
    public String alert() { return alert; }
    public String url() { return url; }
    public Date sendDateUtc() { return sendDateUtc; }
    public Date startDateUtc() { return sendDateUtc; }
    public Date endDateUtc() { return null; }
    public Map<String, String> customKeys() { return customKeys; }
    public String custom() { return null; }
    public String sound() { return null; }
    public Media media() { return null; }
    public boolean read() { return read; }
    public boolean deleted() { return deleted; }
}
