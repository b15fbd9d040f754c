package com.ixmeto.rtd.enabler;

/** The SDK's session, held while the enabler is open; closing the enabler drops it. */
final class EnablerSession {

    private static EnablerSession instance;

    private EnablerSession() {
    }

    static synchronized EnablerSession getInstance() {
        return instance;
    }

    static synchronized void setInstance(EnablerSession session) {
        instance = session;
    }
}
