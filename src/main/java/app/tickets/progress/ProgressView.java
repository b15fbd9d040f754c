/*
 * Adds showing and hiding of a progress indicator to the UrlLoader contract.
 */
package app.tickets.progress;

import app.navigation2.UrlLoader;

public interface ProgressView extends UrlLoader {

    void hideProgress();

    void showProgress();
}
