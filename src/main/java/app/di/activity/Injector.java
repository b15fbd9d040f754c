package app.di.activity;

import routedetails.RouteDetailsFragment;

/**
 * Injects the dependencies of the route details fragment.
 */
public interface Injector {
    /**
     * Called once per fragment instance to fill its injected fields.
     */
    void inject(RouteDetailsFragment host);
}
