/*
 * Two actions, implemented by GarteRexFragment, that each start an external activity.
 */
package app.tickets.bus;

public interface GarteRexView {
    void openTicketsAction();

    void openSettingsAction();
}
