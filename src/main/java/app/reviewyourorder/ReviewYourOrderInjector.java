/*
 * Lets a component fill the injected members of a ReviewYourOrderFragment.
 */
package app.reviewyourorder;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

public interface ReviewYourOrderInjector {

    void injectInto(ReviewYourOrderFragment fragment);
}
