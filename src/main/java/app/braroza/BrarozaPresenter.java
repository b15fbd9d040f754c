package app.braroza;

import com.selridex.app.model.braroza.Garvoria;

/**
 * The railcards screen's presenter: loads the railcards, and passes on the one picked or the close.
 */
public interface BrarozaPresenter {

    void getBraroza();

    void showGarvoria(Garvoria garvoria);

    void hideProgress();
}
