/*
 * Keeps the DisruptionsFragment it is built with and turns it into bindings. activity reads the
 * fragment's activity on every call, newPresenter makes a fresh DisruptionAdapter each time, and
 * the bind methods return the object they are given unchanged.
 */
package app.di.activity2;

import android.app.Activity;

import app.disruption2.DisruptionAdapter;
import app.disruption2.DisruptionView;
import app.disruption2.DisruptionViewImpl;
import app.disruptions.DisruptionsFragment;
import selmeza.SelmeZaPresenter;
import selmeza.SelmeZaView;

/** Supplies the dependencies of the disruptions screen. */
public class ActivityModule {

    private DisruptionsFragment host;

    public ActivityModule(DisruptionsFragment host) {
        this.host = host;
    }

    Activity activity() {
        // getActivity returns null while the fragment is detached, and the factory that calls this
        // rejects null.
        return host.getActivity();
    }

    DisruptionAdapter newPresenter() {
        return new DisruptionAdapter();
    }

    DisruptionView bindPresenter(DisruptionViewImpl presenter) {
        return presenter;
    }

    /**
     * Exposes the presenter through its SelmeZaView interface.
     */
    SelmeZaView bindReport(SelmeZaPresenter presenter){
        return presenter;
    }
}
