package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a layout holding the confirm change button.
 */
public final class ConfirmChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSurface confirmChangeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private so that instances come only from bind, after the button is found.
   */
  private ConfirmChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSurface confirmChangeButton, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.confirmChangeButton = confirmChangeButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds views from the passed in view based on their IDs.
   * @param view The root view of the parent view you want to bind to.
   * @return The {@link ConfirmChangeBinding} instance.
   */
  @NonNull
  public static ConfirmChangeBinding bind(@NonNull View view) {
    // The field confirmChangeButton is looked up under the ID confirmChangeBtn; the names differ.
    PrimaryButtonSurface confirmChangeButton = ViewBindings.findChildViewById(view, R.id.confirmChangeBtn);
    if (confirmChangeButton == null) {
      // With a single lookup the ID is named directly instead of being tracked in a variable.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.confirmChangeBtn)));
    }

    // The cast runs only after the button is found, so a missing button is reported before a wrong
    // root type.
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    return new ConfirmChangeBinding((ConstraintLayout) view, confirmChangeButton, rootLayout);
  }
}
