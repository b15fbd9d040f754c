/*
 * Declares injection of dependencies into a RefundUnavailableFragment instance.
 */
package app.di;

import com.selridex.feature.refunds.refundunavailable.mvp.RefundUnavailableFragment;

public interface RefundUnavailableInjector {
    void inject(RefundUnavailableFragment fragment);
}
