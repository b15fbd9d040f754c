/*
 * Forwards each navigation call to the feedback client, passing the context captured at
 * construction.
 */
package feedback2;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class FeedbackNavigatorImpl implements FeedbackNavigator {

    private ApptentiveClient launcher;
    private Context context;

    public FeedbackNavigatorImpl(ApptentiveClient launcher, Context context) {
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public void openFeedbackForm() {
        launcher.showFeedbackForm(context);
    }

    @Override
    public void openFeedbackSuggestions() {
        // Suggestions are opened as a named interaction, using the fixed name
        // "TapFeedbackSuggestions".
        launcher.showInteraction(context, "TapFeedbackSuggestions");
    }
}
