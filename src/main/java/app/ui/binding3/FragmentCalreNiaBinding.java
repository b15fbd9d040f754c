/*
 * Binds a seat picker screen whose root is a ConstraintLayout to typed references for eight
 * required child views. inflate inflates the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order, stops at the first one missing and throws an exception that
 * names that id. One child, the progress overlay, is kept as its own nested binding rather than as
 * a view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.selridex.feature.calrenia.view.SeatDetailsView;
import com.selridex.uicomponents.calrenia.coachpicker.CoachPickerView;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding.FrameLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCalreNiaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonContainer;

  public final LinearLayoutCompat coachPickerDirection;

  public final CoachPickerView coachPickerView;

  /**
   * Nested binding for the overlay child, built by FrameLayoutBinding.bind from the view found
   * under that id.
   */
  public final FrameLayoutBinding progressOverlay;

  public final PrimaryButtonSurface saveSelectionButton;

  public final SeatDetailsView seatDetailContainer;

  public final WebView seatMapWebView;

  public final LinearLayoutCompat selectionInfo;

  private FragmentCalreNiaBinding(ConstraintLayout rootView, ConstraintLayout buttonContainer,
      LinearLayoutCompat coachPickerDirection, CoachPickerView coachPickerView,
      FrameLayoutBinding progressOverlay, PrimaryButtonSurface saveSelectionButton,
      SeatDetailsView seatDetailContainer, WebView seatMapWebView,
      LinearLayoutCompat selectionInfo) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.coachPickerDirection = coachPickerDirection;
    this.coachPickerView = coachPickerView;
    this.progressOverlay = progressOverlay;
    this.saveSelectionButton = saveSelectionButton;
    this.seatDetailContainer = seatDetailContainer;
    this.seatMapWebView = seatMapWebView;
    this.selectionInfo = selectionInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCalreNiaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false, inflate returns the layout's root, so bind receives it and not parent;
    // parent, if non-null, still sets the layout params.
    View root = inflater.inflate(R.layout.fragment_seat_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCalreNiaBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below; if several views are
    // missing, only the first in lookup order is reported.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.coachPickerDirection;
      LinearLayoutCompat coachPickerDirection = ViewBindings.findChildViewById(rootView, id);
      if (coachPickerDirection == null) {
        break missingId;
      }

      id = R.id.coachPickerView;
      CoachPickerView coachPickerView = ViewBindings.findChildViewById(rootView, id);
      if (coachPickerView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Found as a plain View because only its own binding object is kept, not the view itself.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates directly and does not go through the
      // missingId path, so id is not used for it.
      FrameLayoutBinding binding_progressOverlay = FrameLayoutBinding.bind(progressOverlay);

      id = R.id.saveSelectionButton;
      PrimaryButtonSurface saveSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSelectionButton == null) {
        break missingId;
      }

      id = R.id.seatDetailContainer;
      SeatDetailsView seatDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatDetailContainer == null) {
        break missingId;
      }

      id = R.id.seatMapWebView;
      WebView seatMapWebView = ViewBindings.findChildViewById(rootView, id);
      if (seatMapWebView == null) {
        break missingId;
      }

      id = R.id.selectionInfo;
      LinearLayoutCompat selectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectionInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, and only after all lookups have succeeded.
      return new FragmentCalreNiaBinding((ConstraintLayout) rootView, buttonContainer,
          coachPickerDirection, coachPickerView, binding_progressOverlay, saveSelectionButton, seatDetailContainer,
          seatMapWebView, selectionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
