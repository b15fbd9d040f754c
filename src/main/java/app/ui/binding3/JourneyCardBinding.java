/*
 * Binds a view rooted in a ConstraintLayout that holds a ListDividerSurface, two SubHeaderSurface
 * headers and a JourneyDescriptionView. Only bind() exists, so the view must already be inflated.
 * bind() looks up four ids in order and stops at the first one missing, naming it in a
 * NullPointerException. Otherwise it returns a binding whose getRoot() is the view passed in.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.text.JourneyDescriptionView;
import com.southwesttrains.journeyplanner.R;

public final class JourneyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListDividerSurface divider;

  /**
   * Shares its type with validHeader. If the expiredHeader and validHeader ids were swapped in the
   * layout, the two fields would swap views and bind() would raise no error.
   */
  @NonNull
  public final SubHeaderSurface expiredHeader;

  @NonNull
  public final JourneyDescriptionView journeyCardSeason;

  /**
   * Found under R.id.validHeader; only the id separates it from expiredHeader.
   */
  @NonNull
  public final SubHeaderSurface validHeader;

  private JourneyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListDividerSurface divider, @NonNull SubHeaderSurface expiredHeader,
      @NonNull JourneyDescriptionView journeyCardSeason,
      @NonNull SubHeaderSurface validHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.expiredHeader = expiredHeader;
    this.journeyCardSeason = journeyCardSeason;
    this.validHeader = validHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyCardBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expiredHeader;
      SubHeaderSurface expiredHeader = ViewBindings.findChildViewById(rootView, id);
      if (expiredHeader == null) {
        break missingId;
      }

      id = R.id.journeyCardSeason;
      JourneyDescriptionView journeyCardSeason = ViewBindings.findChildViewById(rootView, id);
      if (journeyCardSeason == null) {
        break missingId;
      }

      id = R.id.validHeader;
      SubHeaderSurface validHeader = ViewBindings.findChildViewById(rootView, id);
      if (validHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException once all
      // four children are found.
      return new JourneyCardBinding((ConstraintLayout) rootView, divider, expiredHeader,
          journeyCardSeason, validHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
