/*
 * Binds the refund unavailable layout, which holds a linkable refund policy text block and a sub
 * header. inflate creates the view tree and attaches it to the parent only when asked. bind then
 * resolves the two children in order, and the private constructor stores them. A missing child
 * ends in a NullPointerException naming its resource, and the root must be a ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.text.LinkableTextViewBlock;
import com.southwesttrains.journeyplanner.R;

public final class RefundUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkableTextViewBlock refundPolicy;

  @NonNull
  public final SubHeaderSurface subHeader;

  private RefundUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkableTextViewBlock refundPolicy, @NonNull SubHeaderSurface subHeader) {
    this.rootView = rootView;
    this.refundPolicy = refundPolicy;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives layout params that suit it; attaching is deferred so that
    // attachToParent alone decides it, and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_refund_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundUnavailableBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // Looked up first, so when both children are missing only refundPolicy is named.
      id = R.id.refundPolicy;
      LinkableTextViewBlock refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }

      // The field name subHeader differs from the ID subHeaderView; renaming one does not rename
      // the other.
      id = R.id.subHeaderView;
      SubHeaderSurface subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      return new RefundUnavailableBinding((ConstraintLayout) rootView, refundPolicy, subHeader);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
