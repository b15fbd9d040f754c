package app.more;

/**
 * Progress and refresh callbacks for the More tab.
 */
public interface MoreTabView {
    void refresh();

    void showProgress();

    void hideProgress();
}
