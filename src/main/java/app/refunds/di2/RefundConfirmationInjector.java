package app.refunds.di2;

import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment;

/**
 * Entry point that fills the injectable fields of a RefundConfirmationFragment.
 */
public interface RefundConfirmationInjector {

    /**
     * Inject the fragment
     *
     * @param refundConfirmationFragment {@link RefundConfirmationFragment}
     */
    void inject(RefundConfirmationFragment refundConfirmationFragment);
}
