/*
 * View that shows or hides service filters, paired with ServiceFilterPresenter.
 */
package app.servicefilter;

import app.styleable.MvpView;

public interface ServiceFilterView extends MvpView<ServiceFilterPresenter> {

  void showServiceFilters();

  void hideServiceFilters();
}
