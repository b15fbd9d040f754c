/*
 * View contract for the loading, empty, error, message and selection states of a screen, plus
 * moving on to the next step.
 */
package welvidex.ui2;

import app.core.BaseView;

public interface WelviDexView extends BaseView{

    void showError();

    void navigateNext();

    void showMessage(String message);

    void refreshJourneys();

    void hideLoading();

    void clearSelection();

    void showTitle(String str);

    void showLoading();

    void showEmpty();

}
