/*
 * Declares injection of dependencies into a DepartureBoardFragment instance.
 */
package app.di.fragment;

import app.departures.DepartureBoardFragment;

public interface FragmentInjector {
    void inject(DepartureBoardFragment fragment);
}
