/*
 * Holds typed references to three views below a ConstraintLayout root: a divider and two
 * sub-header surfaces. bind resolves each id in a fixed order and either returns a binding with
 * every field non-null or throws, so callers need no null checks on the fields.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListDividerSurface;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JourneyDescriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListDividerSurface divider;

  public final SubHeaderSurface journeyDescriptionHeader;

  public final SubHeaderSurface journeyDescriptionPrice;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check.
   */
  private JourneyDescriptionBinding(ConstraintLayout rootView, ListDividerSurface divider,
      SubHeaderSurface journeyDescriptionHeader, SubHeaderSurface journeyDescriptionPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.journeyDescriptionHeader = journeyDescriptionHeader;
    this.journeyDescriptionPrice = journeyDescriptionPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JourneyDescriptionBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.journeyDescriptionHeader;
      SubHeaderSurface journeyDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (journeyDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.journeyDescriptionPrice;
      SubHeaderSurface journeyDescriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (journeyDescriptionPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all three lookups have succeeded; a
      // root of another class throws ClassCastException instead of the missing-id error.
      return new JourneyDescriptionBinding((ConstraintLayout) rootView, divider,
          journeyDescriptionHeader, journeyDescriptionPrice);
    }
    // Only the first missing id is reported: with divider and journeyDescriptionPrice both absent,
    // the message ends with id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
