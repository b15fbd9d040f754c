package app.addon.filter;

import dagger.internal.Factory;

/**
 * The factory is shared, but each get() and newInstance() call returns a fresh
 * TicketPortionMapper.
 */
public final class ServiceInstanceFactory implements Factory<TicketPortionMapper> {
    private static final ServiceInstanceFactory INSTANCE = new ServiceInstanceFactory();

    /**
     * Returns the shared factory instance.
     */
    public static ServiceInstanceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new instance of the given type
     */
    public static TicketPortionMapper newInstance() {
        return new TicketPortionMapper();
    }

    @Override public TicketPortionMapper get() {
        return newInstance();
    }
}
