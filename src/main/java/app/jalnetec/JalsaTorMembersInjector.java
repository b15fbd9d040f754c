/*
 * Static setters that place a presenter and a ResourceProvider into a JalsaTorActivity by writing
 * its presenter and helper fields directly.
 */
package app.jalnetec;

import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity;

import app.config2.ResourceProvider;

public final class JalsaTorMembersInjector {
    public static void injectPresenter(JalsaTorActivity instance,
        JalsaTorPresenterView presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(JalsaTorActivity instance, ResourceProvider tracker) {
        instance.helper = tracker;
    }
}
