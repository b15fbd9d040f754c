/*
 * Binds the fragment_payment_cards layout: a ViewFlipper root holding a RecyclerView under
 * R.id.paymentCardList and an included progress overlay. inflate() inflates the layout detached,
 * attaches it by hand when asked, and calls bind(). bind() finds the list, wraps the overlay in
 * FrameLayoutBinding and casts the root; a missing id raises a NullPointerException that names it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameLayoutBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class FragmentPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RecyclerView paymentCardList;

  /**
   * Holds a nested FrameLayoutBinding built from the view under R.id.progressOverlay, not the view
   * itself.
   */
  @NonNull
  public final FrameLayoutBinding progressOverlay;

  /**
   * The same ViewFlipper as rootView, so container and getRoot() are interchangeable.
   */
  @NonNull
  public final ViewFlipper container;

  private FragmentPaymentCardsBinding(@NonNull ViewFlipper rootView,
      @NonNull RecyclerView paymentCardList, @NonNull FrameLayoutBinding progressOverlay,
      @NonNull ViewFlipper container) {
    this.rootView = rootView;
    this.paymentCardList = paymentCardList;
    this.progressOverlay = progressOverlay;
    this.container = container;
  }

  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_cards, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.paymentCardList;
      RecyclerView paymentCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardList == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameLayoutBinding progressOverlayBinding = FrameLayoutBinding.bind(progressOverlay);

      // The root is cast only after both lookups pass, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      ViewFlipper container = (ViewFlipper) rootView;

      return new FragmentPaymentCardsBinding((ViewFlipper) rootView, paymentCardList,
          progressOverlayBinding, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
