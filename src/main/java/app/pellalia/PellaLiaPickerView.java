/*
 * MVP view for the picker; setState pushes each new PellaLiaPickerEvent to it as the screen's
 * state.
 */
package app.pellalia;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerEvent;

import app.styleable.MvpView;

public interface PellaLiaPickerView extends MvpView<com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerView> {
    void setState(PellaLiaPickerEvent event);
}
