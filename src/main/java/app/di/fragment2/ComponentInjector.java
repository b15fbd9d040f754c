/*
 * Declares the entry point that fills a MeldaLinFragment's dependencies from this component.
 */
package app.di.fragment2;

import meldalin.MeldaLinFragment;

public interface ComponentInjector {
    void inject(MeldaLinFragment fragment);
}
