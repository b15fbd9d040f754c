package garvoria;

import com.selridex.app.model.braroza.Garvoria;

/**
 * Screen that shows a single garvoria, with a loading state shown before it arrives.
 */
public interface GarvoriaView {

    void showLoading();

    void showGarvoria(Garvoria garvoria);
}
