/*
 * Component method that injects dependencies into a given JourneySearchFragment.
 */
package app.di11;

import app.ui.JourneySearchFragment;

public interface Injector {
    void injectInto(JourneySearchFragment journeySearchFragment);
}
