/*
 * Injection contract that fills the dependencies of a garridor.GarriDorFragment from the
 * favourites graph.
 */
package di.favourites;

import garridor.GarriDorFragment;

public interface ViewInjector {

    void inject(GarriDorFragment view);
}
