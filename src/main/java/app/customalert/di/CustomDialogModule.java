/*
 * Wraps one CustomDialog: getView returns it as a GarvoriaView, and providePresenter returns a
 * given GarvoriaSearchPresenter unchanged as a GarvoriaSearchView.
 */
package app.customalert.di;

import com.selridex.app.ui.customalert.controller.CustomDialog;

import garvoria.GarvoriaView;
import garvoria.search.GarvoriaSearchPresenter;
import garvoria.search.GarvoriaSearchView;

public class CustomDialogModule {
  private CustomDialog dialog;

  public CustomDialogModule(CustomDialog dialog) {
    this.dialog = dialog;
  }


  GarvoriaView getView() {
    return dialog;
  }

  GarvoriaSearchView providePresenter(GarvoriaSearchPresenter presenter) {
    return presenter;
  }
}
