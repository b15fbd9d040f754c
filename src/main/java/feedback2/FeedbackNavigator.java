/*
 * Defines two actions for opening feedback screens: a form and suggestions.
 */
package feedback2;

public interface FeedbackNavigator {
    void openFeedbackForm();

    void openFeedbackSuggestions();
}
