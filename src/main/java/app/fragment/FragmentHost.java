package app.fragment;

import app.map.BusDalreNiaMapFragment;

/**
 * Injection entry point for the map fragment.
 */
public interface FragmentHost {

    void bindView(BusDalreNiaMapFragment fragment);
}
