package app.refunds.di;

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment;

/**
 * Injects the fragments of the refunds flow
 */
public interface RefundsComponent extends app.refunds2.RefundsActivityInjector {

  /**
   * Inject RefundSelvoDorFragment
   *
   * @param fragment RefundSelvoDorFragment
   */
  void inject(RefundSelvoDorFragment fragment);

}
