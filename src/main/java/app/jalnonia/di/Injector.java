package app.jalnonia.di;

import obvavex.ObvaVexFragment;

/**
 * A Dagger UI module injector.
 */
public interface Injector {

    void inject(ObvaVexFragment fragment);

}
