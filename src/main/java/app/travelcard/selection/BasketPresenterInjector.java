/*
 * Field-injection helper: assigns the given FlavourProvider directly to the view's flavourProvider
 * field, replacing any earlier value.
 */
package app.travelcard.selection;

import app.config2.FlavourProvider;

public final class BasketPresenterInjector {
    public static void injectDependency(
            TravelcardSelectionView instance,
            FlavourProvider options
    ) {
        instance.flavourProvider = options;
    }
}
