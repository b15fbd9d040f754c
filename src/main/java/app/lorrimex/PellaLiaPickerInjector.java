/*
 * Lets a Dagger component fill the injected fields of a PellaLiaPickerFragment.
 */
package app.lorrimex;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerFragment;

public interface PellaLiaPickerInjector {
    void inject(PellaLiaPickerFragment pellaLiaPickerFragment);
}
