package app.pellalia;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerContract;
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerEvent;

import app.styleable.MvpView;

/**
 * The MVP view for this picker; it renders whatever event state it is given.
 */
public interface PellaLiaPickerView extends MvpView<PellaLiaPickerContract> {
    void setState(PellaLiaPickerEvent event);
}
