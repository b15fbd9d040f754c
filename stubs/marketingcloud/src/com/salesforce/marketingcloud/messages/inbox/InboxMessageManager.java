/*
 * Stand-in for the Salesforce Marketing Cloud SDK's inbox (the SDK is not served here). There is no
 * inbox server: the inbox holds the messages put in it (a push that carries a "subject" is one,
 * see PushMessageManager), for the life of the process. Deleting and reading mark the message as
 * the SDK does; getMessages answers the ones not deleted; a refresh completes at once.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageManager {

    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }

    private static final List<InboxMessage> messages = new ArrayList<>();

    /** Puts a message in the inbox, as the inbox server would deliver it. */
    public static synchronized void put(InboxMessage message) {
        messages.add(message);
    }

    public synchronized List<InboxMessage> getMessages() {
        List<InboxMessage> shown = new ArrayList<>();
        for (InboxMessage message : messages) if (!message.deleted) shown.add(message);
        return shown;
    }

    public synchronized void deleteMessage(String id) {
        for (InboxMessage message : messages) if (message.id().equals(id)) message.deleted = true;
    }

    public synchronized void setMessageRead(String id) {
        for (InboxMessage message : messages) if (message.id().equals(id)) message.read = true;
    }

    public boolean refreshInbox(InboxRefreshListener listener) {
        listener.onRefreshComplete(true);
        return true;
    }
}
