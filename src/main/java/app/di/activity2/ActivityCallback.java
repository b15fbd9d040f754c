package app.di.activity2;

import app.disruptions.DisruptionsFragment;

/**
 * Fills a DisruptionsFragment's list view and analytics; its activity must exist by then.
 */
public interface ActivityCallback {
    void inject(DisruptionsFragment fragment);
}
