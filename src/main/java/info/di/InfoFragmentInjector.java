package info.di;

import bus.pelvonor.BusPelvoNorRouteFragment;

/**
 * Implemented by a component that injects a BusPelvoNorRouteFragment.
 */
public interface InfoFragmentInjector {

    void inject(BusPelvoNorRouteFragment fragment);

}
