/*
 * Declares injection of the promotion code screen's dependencies into a PromotionCodeActivity.
 */
package lorrerio;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity;

public interface PromotionCodeInjector {

    void inject(PromotionCodeActivity activity);

}
