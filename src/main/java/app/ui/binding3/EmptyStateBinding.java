/*
 * Binds an existing view tree whose root is a ConstraintLayout, exposing its title, body,
 * clear-filters button and errInfoContainer. It has no inflate method, and here
 * ServiceUpdateBinding calls its bind on the view it finds under emptyStateContainer.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStateBody;

  @NonNull
  public final Button emptyStateClearFiltersButton;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final ConstraintLayout errInfoContainer;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStateBody, @NonNull Button emptyStateClearFiltersButton,
      @NonNull TextView emptyStateTitle, @NonNull ConstraintLayout errInfoContainer) {
    this.rootView = rootView;
    this.emptyStateBody = emptyStateBody;
    this.emptyStateClearFiltersButton = emptyStateClearFiltersButton;
    this.emptyStateTitle = emptyStateTitle;
    this.errInfoContainer = errInfoContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateBody;
      // findChildViewById searches the views below rootView and skips the root itself, so these
      // four ids must belong to descendants.
      TextView emptyStateBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBody == null) {
        break missingId;
      }

      id = R.id.emptyStateClearFiltersButton;
      Button emptyStateClearFiltersButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateClearFiltersButton == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.errInfoContainer;
      // The cast needs a ConstraintLayout or subclass under errInfoContainer; a different type
      // throws ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout errInfoContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errInfoContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast last, so a root that is not a
      // ConstraintLayout fails only after the children were found.
      return new EmptyStateBinding((ConstraintLayout) rootView, emptyStateBody,
          emptyStateClearFiltersButton, emptyStateTitle, errInfoContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/emptyStateTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
