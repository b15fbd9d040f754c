/*
 * Shortcut action that, when run, logs the "SearchMultimodalJourney" event through an
 * ApptentiveClient using the stored Context.
 */
package app.shortcuts.search;

import android.content.Context;

import app.feedback.ApptentiveClient;

/**
 * Shortcut that reports the multimodal journey search event.
 */

public class SearchJourneyShortcut implements ShortcutAction {

    private ApptentiveClient launcher;
    private Context context;

    public SearchJourneyShortcut(ApptentiveClient launcher,
                                 Context context) {
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public void run() {
        // Uses the client and context given at construction, since neither field is reassigned in
        // this class.
        launcher.logEvent(context, "SearchMultimodalJourney");
    }
}
