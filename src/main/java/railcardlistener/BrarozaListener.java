package railcardlistener;

import com.selridex.app.model.braroza.Garvoria;

/**
 * What the railcard list screen ({@code BrarozaPresentationImpl}) reports: the close button and
 * the chosen railcard.
 */
public interface BrarozaListener {
    void onCloseClicked();

    void onGarvoriaSelected(Garvoria garvoria);
}
