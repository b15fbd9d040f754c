/*
 * Exposes the single ListDividerChipView inside a ConstraintLayout root. bind is the only factory,
 * so the caller supplies a view already inflated from the matching layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.listview.ListDividerChipView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListDividerChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListDividerChipView listDividerChipView;

  private ListDividerChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListDividerChipView listDividerChipView) {
    this.rootView = rootView;
    this.listDividerChipView = listDividerChipView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDividerChipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.listDividerChipView;
      // findChildViewById searches the root's descendants. A null result means the layout has no
      // view with this id, which leads to the exception below.
      ListDividerChipView listDividerChipView = (ListDividerChipView) ViewBindings.findChildViewById(rootView, id);
      if (listDividerChipView == null) {
        break missingId;
      }

      return new ListDividerChipBinding((ConstraintLayout) rootView, listDividerChipView);
    }
    // The name comes from the root's Resources, so it reads in the package:id/entry form rather
    // than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
