/*
 * Injector contract that fills an InfoFragment's dependencies in a single call.
 */
package app.di9;

import info.InfoFragment;

public interface ScreenInjector {
    void inject(InfoFragment target);
}
