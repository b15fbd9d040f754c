/*
 * Maps a smartcard item layout whose root is a ConstraintLayout to typed fields. Only bind is
 * offered, so the caller inflates the layout and passes its root. bind looks up nine ids beneath
 * the root in field order and throws a NullPointerException naming the first one missing.
 * contentLayout is not looked up but is the root itself, so it and getRoot return the same object.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class SmartcardItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View disablingBackground;

  public final ImageView imgIcon;

  /**
   * This is the same object as root; both are assigned from the cast rootView in bind.
   */
  public final ConstraintLayout contentLayout;

  public final TextView raldaVanTitle;

  public final TextView loadAtStationName;

  /**
   * A ConstraintLayout Barrier positions itself against the edge of the views it references; it is
   * held here as a view like the others.
   */
  public final Barrier mainBottomBarrier;

  public final Space mainBottomMargin;

  public final ImageView seatSelected;

  public final TextView smartcardError;

  public final TextView smartcardSubtitle;

  private SmartcardItemBinding(ConstraintLayout root,
      View disablingBackground, ImageView imgIcon,
      ConstraintLayout contentLayout, TextView raldaVanTitle,
      TextView loadAtStationName, Barrier mainBottomBarrier,
      Space mainBottomMargin, ImageView seatSelected,
      TextView smartcardError, TextView smartcardSubtitle) {
    this.root = root;
    this.disablingBackground = disablingBackground;
    this.imgIcon = imgIcon;
    this.contentLayout = contentLayout;
    this.raldaVanTitle = raldaVanTitle;
    this.loadAtStationName = loadAtStationName;
    this.mainBottomBarrier = mainBottomBarrier;
    this.mainBottomMargin = mainBottomMargin;
    this.seatSelected = seatSelected;
    this.smartcardError = smartcardError;
    this.smartcardSubtitle = smartcardSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The search covers only views beneath rootView. rootView must be a ConstraintLayout, or the
   * cast for contentLayout throws ClassCastException after the first two lookups.
   */
  public static SmartcardItemBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.disablingBackground;
      View disablingBackground = ViewBindings.findChildViewById(rootView, id);
      if (disablingBackground == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The child search cannot return the root, so contentLayout is taken by casting rootView
      // directly. This cast runs mid-sequence, before raldaVanTitle is checked, and ahead of the
      // cast in the return.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.raldaVanTitle;
      TextView raldaVanTitle = ViewBindings.findChildViewById(rootView, id);
      if (raldaVanTitle == null) {
        break missingId;
      }

      id = R.id.loadAtStationName;
      TextView loadAtStationName = ViewBindings.findChildViewById(rootView, id);
      if (loadAtStationName == null) {
        break missingId;
      }

      id = R.id.mainBottomBarrier;
      Barrier mainBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomBarrier == null) {
        break missingId;
      }

      id = R.id.mainBottomMargin;
      Space mainBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomMargin == null) {
        break missingId;
      }

      id = R.id.seatSelected;
      ImageView seatSelected = ViewBindings.findChildViewById(rootView, id);
      if (seatSelected == null) {
        break missingId;
      }

      id = R.id.smartcardError;
      TextView smartcardError = ViewBindings.findChildViewById(rootView, id);
      if (smartcardError == null) {
        break missingId;
      }

      id = R.id.smartcardSubtitle;
      TextView smartcardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smartcardSubtitle == null) {
        break missingId;
      }

      return new SmartcardItemBinding((ConstraintLayout) rootView, disablingBackground, imgIcon,
          contentLayout, raldaVanTitle, loadAtStationName, mainBottomBarrier,
          mainBottomMargin, seatSelected, smartcardError, smartcardSubtitle);
    }
    // The full resource name is used in the message; for example, a missing seatSelected gives
    // package:id/seatSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
