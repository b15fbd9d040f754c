/*
 * Single-method callback that is handed a CalreNiaActivity through onCalreNiaReady.
 */
package app.calrenia;

import com.selridex.feature.calrenia.parent.CalreNiaActivity;

public interface CalreNiaListener {
    void onCalreNiaReady(CalreNiaActivity calreNiaPassThroughActivity);
}
