/*
 * Declares the single entry point that injects a refunds activity.
 */
package app.refunds2;

import com.selridex.feature.refunds.parent.RefundsActivity;

public interface RefundsActivityInjector {
    void inject(RefundsActivity refundsActivity);
}
