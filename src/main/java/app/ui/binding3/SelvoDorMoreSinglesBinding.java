/*
 * Binds the more-singles ticket-selection item: a ConstraintLayout root that doubles as container,
 * plus one text view. With only one lookup, bind needs no labeled block and throws a
 * NullPointerException naming the viewMoreText id as soon as that view is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelvoDorMoreSinglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView viewMoreText;

  private SelvoDorMoreSinglesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.container = container;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelvoDorMoreSinglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_selection_more_singles, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelvoDorMoreSinglesBinding bind(@NonNull View rootView) {
    // container and the root are the same object. The cast runs before the lookup, so a root that
    // is not a ConstraintLayout fails with ClassCastException first.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.viewMoreText;
    TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
    if (viewMoreText == null) {
      // The message ends with a full name such as "<package>:id/viewMoreText".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SelvoDorMoreSinglesBinding((ConstraintLayout) rootView, container,
        viewMoreText);
  }
}
