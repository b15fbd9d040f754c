/*
 * Static setters writing a PreferencesManager and a TicketCardView into DemoPageActivity's fields;
 * setNavigator stores its TicketCardView in mPresentation.
 */
package demopage.di;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.demopage.controller.DemoPageActivity;

import app.ticket.TicketCardView;

public final class DemoPageActivityInjector {

    public static void setPreferencesManager(DemoPageActivity instance, PreferencesManager preferencesManager) {
        instance.mPreferencesManager = preferencesManager;
    }

    public static void setNavigator(DemoPageActivity instance, TicketCardView navigator) {
        instance.mPresentation = navigator;
    }
}
