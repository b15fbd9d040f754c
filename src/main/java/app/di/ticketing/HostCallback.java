package app.di.ticketing;

import app.tickets.bus.GarteRexFragment;

/**
 * Lets the owner of a GarteRexFragment receive it once it is ready for injection.
 */
public interface HostCallback {
    void accept(GarteRexFragment fragment);
}
