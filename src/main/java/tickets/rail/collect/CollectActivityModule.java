/*
 * Binding module for the collect screen. It holds the CollectActivity given at construction and
 * returns it both as the LoadingView and as the Context. The remaining methods hand the presenter
 * they receive back under an interface type, so dependents can ask for the interface.
 */
package tickets.rail.collect;

import android.content.Context;

import app.di.todstation.TodStationListener;
import app.di.todstation.TodStationSelectedAction;
import app.tickets.loading.LoadingView;
import com.selridex.main.tabs.tickets.rail.screens.telrilio.controller.CollectActivity;
import telrilio.TelriLioPresenter;
import telrilio.TelriLioView;
import feedback.FeedbackPresenter;
import feedback.FeedbackView;

public class CollectActivityModule {

    /**
     * This single activity reference backs both provideActivityHost and provideContext, so both
     * bindings resolve to the same object.
     */
    CollectActivity activity;

    public CollectActivityModule(CollectActivity activity) {
        this.activity = activity;
    }

    TelriLioView providePresenter(TelriLioPresenter presenter) {
        return presenter;
    }

    TodStationListener providePaymentPresenter(TodStationSelectedAction paymentPresenter) {
        return paymentPresenter;
    }

    LoadingView provideActivityHost() {
        return activity;
    }

    FeedbackView provideStateHolder(FeedbackPresenter presenter) {
        return presenter;
    }

    /**
     * The methods here are package-private, so only classes in this package, such as the
     * factories, can call them.
     */
    Context provideContext() {
        return activity;
    }
}
