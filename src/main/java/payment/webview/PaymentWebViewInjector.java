/*
 * Static setters that assign each @Inject field of PaymentWebViewFragment, one method per field,
 * ten in all. They write the package-private fields directly, so this class must stay in the
 * fragment's package. Nothing here checks the values or calls order; any field whose setter is not
 * called keeps its default null. The fragment's callbacks then use those fields as they are.
 */
package payment.webview;

import com.selridex.app.persistence.PreferencesManager;

import app.helpers.NetworkChecker;
import app.config2.FlavourProvider;
import selvodor.SelvoDorView;
import app.tickets.progress.ProgressView;
import app.payment.PaymentView;
import purchase.PurchaseService;
import config.ConfigManager;
import paymentprogress.PaymentProgressView;
import paymentanalytics.PaymentAnalytics;

public final class PaymentWebViewInjector {

    public static void injectFeatureFlags(PaymentWebViewFragment fragment, ConfigManager featureFlags) {
        // The fragment reads this flag in readArguments and onPayerConfirmed to decide whether the
        // device id is attached to requests.
        fragment.featureFlags = featureFlags;
    }

    public static void injectSessionManager(PaymentWebViewFragment fragment, FlavourProvider sessionManager) {
        fragment.sessionManager = sessionManager;
    }

    public static void injectProgressView(PaymentWebViewFragment fragment, PaymentProgressView progressView) {
        fragment.progressView = progressView;
    }

    public static void injectPaymentInteractor(PaymentWebViewFragment fragment, PaymentView paymentInteractor) {
        fragment.paymentInteractor = paymentInteractor;
    }

    public static void injectPaymentResultHandler(PaymentWebViewFragment fragment, PurchaseService paymentResultHandler) {
        fragment.paymentResultHandler = paymentResultHandler;
    }

    public static void injectPaymentAnalytics(PaymentWebViewFragment fragment, PaymentAnalytics paymentAnalytics) {
        fragment.paymentAnalytics = paymentAnalytics;
    }

    public static void injectPreferencesManager(PaymentWebViewFragment fragment, PreferencesManager preferencesManager) {
        fragment.preferencesManager = preferencesManager;
    }

    public static void injectPresenter(PaymentWebViewFragment fragment, ProgressView presenter) {
        // The field named presenter holds a ProgressView, and the fragment uses it for progress
        // display and URL loading.
        fragment.presenter = presenter;
    }

    public static void injectNetworkChecker(PaymentWebViewFragment fragment, NetworkChecker networkChecker) {
        fragment.networkChecker = networkChecker;
    }

    /**
     * onResume checks this field for null, so a missing toolbar controller only skips setting the
     * title.
     */
    public static void injectToolbarController(PaymentWebViewFragment fragment, SelvoDorView toolbarController) {
        fragment.toolbarController = toolbarController;
    }
}
