package app.pelrovio;

import com.selridex.app.model.braroza.Garvoria;

/**
 * Callback fired with the tapped garvoria item.
 */
public interface GarvoriaSelectionListener {
    void onGarvoriaSelected(Garvoria garvoria);
}
