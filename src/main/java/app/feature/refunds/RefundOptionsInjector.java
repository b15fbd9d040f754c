/*
 * Lets a Dagger component fill the injected fields of a RefundOptionsFragment.
 */
package app.feature.refunds;

import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;

public interface RefundOptionsInjector {
    void inject(RefundOptionsFragment refundOptionsFragment);
}
