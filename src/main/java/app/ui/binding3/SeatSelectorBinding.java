/*
 * Gives typed access to a view that is itself a SeatSelectorView: bind casts the given view and
 * stores that one object as both root and seatSelector, with no child lookups and no inflate
 * method.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.feature.calrenia.view.SeatSelectorView;

public final class SeatSelectorBinding implements ViewBinding {
  @NonNull
  private final SeatSelectorView rootView;

  @NonNull
  public final SeatSelectorView seatSelector;

  private SeatSelectorBinding(@NonNull SeatSelectorView rootView,
      @NonNull SeatSelectorView seatSelector) {
    this.rootView = rootView;
    this.seatSelector = seatSelector;
  }

  @Override
  @NonNull
  public SeatSelectorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type fails here with a ClassCastException.
    SeatSelectorView seatSelector = (SeatSelectorView) rootView;

    return new SeatSelectorBinding((SeatSelectorView) rootView, seatSelector);
  }
}
