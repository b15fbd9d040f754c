package app.di.activity2;

import app.disruptions.DisruptionsFragment;

/**
 * Lets the owner of a DisruptionsFragment react once that fragment's activity exists.
 */
public interface ActivityCallback {
    void onActivityCreated(DisruptionsFragment fragment);
}
