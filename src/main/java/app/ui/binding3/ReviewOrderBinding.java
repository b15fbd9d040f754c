/*
 * Binds a screen whose root is a ViewFlipper holding an error view with its text, a recycler list
 * and an included progress overlay. inflate builds the layout and forwards its root to bind, which
 * resolves each child by id, wraps the overlay in FrameLayoutBinding from the app.ui.binding
 * package, and stores the root twice, as rootView and flipper. The first absent id ends binding
 * with a NullPointerException naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import app.ui.binding.FrameLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewOrderBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final FrameLayoutBinding progressOverlay;

  @NonNull
  public final RecyclerView reviewOrderRecycler;

  /**
   * The same object as rootView; bind casts the passed-in root rather than looking it up.
   */
  @NonNull
  public final ViewFlipper flipper;

  private ReviewOrderBinding(@NonNull ViewFlipper rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull FrameLayoutBinding progressOverlay,
      @NonNull RecyclerView reviewOrderRecycler, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.progressOverlay = progressOverlay;
    this.reviewOrderRecycler = reviewOrderRecycler;
    this.flipper = flipper;
  }

  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the ViewFlipper itself; with true the inflater
    // would return the parent and bind's final cast would fail. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_your_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // Reached only after the null check; the overlay is kept as a FrameLayoutBinding, and any
      // exception from its bind propagates unchanged.
      FrameLayoutBinding binding_progressOverlay = FrameLayoutBinding.bind(progressOverlay);

      id = R.id.reviewOrderRecycler;
      RecyclerView reviewOrderRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewOrderRecycler == null) {
        break missingId;
      }

      // Cast after all lookups succeed; throws ClassCastException if the root is not a
      // ViewFlipper.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new ReviewOrderBinding((ViewFlipper) rootView, errorText, errorView,
          binding_progressOverlay, reviewOrderRecycler, flipper);
    }
    // errorText is looked up first, so when several ids are missing and errorText is among them,
    // the message names errorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
