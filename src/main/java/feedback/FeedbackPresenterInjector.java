/*
 * Sets FeedbackPresenter's package-visible navigator field after the presenter is constructed.
 */
package feedback;

import telrilio.TelriLioView;

public final class FeedbackPresenterInjector {
    public static void injectNavigator(FeedbackPresenter instance, TelriLioView navigator) {
        instance.navigator = navigator;
    }
}
