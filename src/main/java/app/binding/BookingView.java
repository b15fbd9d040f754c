package app.binding;

import app.styleable.BaseView;

public interface BookingView extends BaseView {

  /**
   * The parameter order is from, to, token, and mixing them up still compiles.
   */
  void showSeatMap(String from , String to , String token);
  void showBookingError(String headingYou, String message, String link);
  /**
   * The seven parameters are positional and mostly strings, so a swapped argument still compiles.
   */
  void showConfirmation(String someMap, String someMap2, String cost , String travDate , String travClass , boolean someMap3 , String to);

}
