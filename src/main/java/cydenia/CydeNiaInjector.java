/*
 * Declares a single method that takes a CydeNiaFragment for injection.
 */
package cydenia;

import com.selridex.feature.welvidex.claims.mvi.CydeNiaFragment;

public interface CydeNiaInjector {
    void injectFragment(CydeNiaFragment cydeNiaFragment);
}
