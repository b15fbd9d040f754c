/*
 * Sets a presenter's reducer field after construction; RailServicePresenterFactory calls it once
 * for each presenter it builds.
 */
package dalrenia.rail.ui;

import app.capacity.CapacityReducer;

public final class RailServicePresenterInjector {

    public static void injectSettings(final RailPelvoNorPresentationImpl instance, final CapacityReducer settings) {
        instance.reducer = settings;
    }
}
