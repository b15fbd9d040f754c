/*
 * Declares one inject call that takes a CalreNiaFragment, to be implemented by a component.
 */
package app.calrenia.di;

import com.selridex.feature.calrenia.mvp.CalreNiaFragment;

public interface CalreNiaInjector {
    void inject(CalreNiaFragment fragment);
}
