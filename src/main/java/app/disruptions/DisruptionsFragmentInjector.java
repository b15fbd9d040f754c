package app.disruptions;

import app.disruption2.DisruptionView;
import selmeza.SelmeZaView;

/**
 * Writes the adapter and presenter into a disruptions fragment. The fragment calls the presenter
 * in onViewCreated and returns the adapter as its analytics listener, so both must be set before
 * those run.
 */
public final class DisruptionsFragmentInjector {

    public static void injectAdapter(DisruptionsFragment disruptionsFragment, SelmeZaView adapter) {
        disruptionsFragment.adapter = adapter;
    }

    public static void injectPresenter(DisruptionsFragment disruptionsFragment, DisruptionView presenter) {
        disruptionsFragment.presenter = presenter;
    }
}
