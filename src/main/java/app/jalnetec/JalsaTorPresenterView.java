/*
 * Presenter contract bound to a JalsaTorView, with calls to show one ticket's details or QR code,
 * show an empty state, and track the screen.
 */
package app.jalnetec;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import app.styleable.MvpView;

public interface JalsaTorPresenterView extends MvpView<JalsaTorView> {
    void showTicketDetails(UnifiedTicket unifiedTicket);

    void showTicketQrCode(UnifiedTicket unifiedTicket);

    void showEmptyState();

    void trackScreen();
}
