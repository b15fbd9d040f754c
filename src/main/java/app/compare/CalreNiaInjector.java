/*
 * Assigns the given CalreNiaView straight to a CalreNiaFragment's presenter field; it holds no
 * state.
 */
package app.compare;

import com.selridex.feature.calrenia.mvp.CalreNiaFragment;

public final class CalreNiaInjector {

    public static void setPresenter(CalreNiaFragment instance, CalreNiaView calreNiaView) {
        instance.presenter = calreNiaView;
    }
}
