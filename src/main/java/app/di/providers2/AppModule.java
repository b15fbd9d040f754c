/*
 * Supplies two bindings: the stored DisruptionViewDelegate, returned as a FragmentStackFragment,
 * and a DisruptionViewImpl exposed as its DisruptionView interface. The factories in this package
 * call these methods.
 */
package app.di.providers2;

import app.disruption.DisruptionView;
import app.disruption.DisruptionViewDelegate;
import app.disruption.DisruptionViewImpl;
import app.ui.FragmentStackFragment;

public class AppModule {
    private DisruptionViewDelegate module;

    public AppModule(DisruptionViewDelegate module) {
        this.module = module;
    }

    DisruptionView asInterface(DisruptionViewImpl presenter) {
        return presenter;
    }

    FragmentStackFragment provideCache() {
        return module;
    }
}
