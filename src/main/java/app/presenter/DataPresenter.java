/*
 * Contract for a presenter that loads data and, through Cancelable, can stop loading.
 */
package app.presenter;

import api.Cancelable;

public interface DataPresenter extends Cancelable {
    void loadData();
}
