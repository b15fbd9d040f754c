/*
 * Presenter contract to apply, reset, or filter services by operator code.
 */
package app.servicefilter;

import app.styleable.BaseView;

public interface ServiceFilterPresenter extends BaseView {

  void applyFilters();

  void filterByOperator(String code);

  void resetFilters();
}
