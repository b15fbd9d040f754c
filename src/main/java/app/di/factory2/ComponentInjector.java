/*
 * Declares the single method through which a PiddListFragment receives its dependencies.
 */
package app.di.factory2;

import app.inject2.PiddListFragment;

public interface ComponentInjector {

    void inject(PiddListFragment fragment);
}
