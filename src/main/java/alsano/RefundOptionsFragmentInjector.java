/*
 * Static helpers that write the analytics tracker, flavour provider, presenter and store straight
 * into a RefundOptionsFragment's fields; each one only assigns, so the fragment has a value only
 * after the matching call.
 */
package alsano;

import app.config2.FlavourProvider;
import app.di.factory.RefundTracker;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;

public final class RefundOptionsFragmentInjector {
    public static void injectAnalytics(RefundOptionsFragment instance, RefundTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectFlavourProvider(RefundOptionsFragment instance, FlavourProvider flavourProvider) {
        instance.flavourProvider = flavourProvider;
    }

    public static void injectPresenter(RefundOptionsFragment instance, RefundOptionsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectReducer(RefundOptionsFragment instance, AlsaNoStore reducer) {
        instance.reducer = reducer;
    }
}
