/*
 * Field-injection helper that assigns the given presenter straight into the fragment's presenter
 * field, with no check, so null is stored as is.
 */
package app.refund;

import com.selridex.feature.refunds.refundunavailable.mvp.RefundUnavailableFragment;

public final class PresenterInjector {

    public static void injectPresenter(final RefundUnavailableFragment fragment, final RefundPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
