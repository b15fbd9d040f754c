/*
 * Declares the single entry point that fills in a DisruptionViewDelegate's dependencies.
 */
package app.di.providers2;

import app.disruption.DisruptionViewDelegate;

public interface Injector {
    void inject(DisruptionViewDelegate disruptionViewFragment);
}
