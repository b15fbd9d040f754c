/*
 * Binds the fragment_order_confirmation layout, whose root is a ViewFlipper, to typed views and to
 * three nested bindings for included layouts. inflate() inflates the layout detached and passes
 * its root to bind(). bind() checks seven ids in order and wraps each include in its binding class
 * as soon as its view is found. The first missing id ends the lookup with a NullPointerException
 * that names it. On success, the flipper field and getRoot() both return the root. There is no
 * parentless inflate overload, so callers always pass a parent and an attach flag.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding2.FrameBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.southwesttrains.journeyplanner.R;

public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final BasketTicketView basketTicketView;

  /**
   * A nested FrameBinding built from the included view under R.id.layout_loading.
   */
  @NonNull
  public final FrameBinding loadingLayout;

  /**
   * A nested TicketPaymentBinding built from the included view under
   * R.id.order_confirmation_buttons.
   */
  @NonNull
  public final TicketPaymentBinding buttonsLayout;

  @NonNull
  public final ConstraintLayout confirmationContainer;

  @NonNull
  public final ConstraintLayout confirmationFooter;

  /**
   * A nested BookingConfirmationBinding built from the included view under
   * R.id.order_confirmation_header.
   */
  @NonNull
  public final BookingConfirmationBinding headerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same object as rootView, so changing the displayed child through this field or through
   * getRoot() acts on one ViewFlipper.
   */
  @NonNull
  public final ViewFlipper flipper;

  private FragmentOrderConfirmationBinding(@NonNull ViewFlipper rootView,
      @NonNull BasketTicketView basketTicketView, @NonNull FrameBinding loadingLayout,
      @NonNull TicketPaymentBinding buttonsLayout,
      @NonNull ConstraintLayout confirmationContainer,
      @NonNull ConstraintLayout confirmationFooter,
      @NonNull BookingConfirmationBinding headerLayout, @NonNull NestedScrollView scrollView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.basketTicketView = basketTicketView;
    this.loadingLayout = loadingLayout;
    this.buttonsLayout = buttonsLayout;
    this.confirmationContainer = confirmationContainer;
    this.confirmationFooter = confirmationFooter;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.flipper = flipper;
  }

  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens below, so bind() receives the
    // ViewFlipper root and not the parent.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.basketTicketView;
      BasketTicketView basketTicketView = ViewBindings.findChildViewById(rootView, id);
      if (basketTicketView == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // FrameBinding.bind runs before the remaining ids are checked, so it is called even when a
      // later id turns out to be missing.
      FrameBinding loadingLayout = FrameBinding.bind(layoutLoading);

      id = R.id.order_confirmation_buttons;
      View orderConfirmationButtons = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationButtons == null) {
        break missingId;
      }
      TicketPaymentBinding buttonsLayout = TicketPaymentBinding.bind(orderConfirmationButtons);

      id = R.id.orderConfirmationContainer;
      ConstraintLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      id = R.id.orderConfirmationFooter;
      ConstraintLayout confirmationFooter = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFooter == null) {
        break missingId;
      }

      id = R.id.order_confirmation_header;
      View orderConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationHeader == null) {
        break missingId;
      }
      BookingConfirmationBinding headerLayout = BookingConfirmationBinding.bind(orderConfirmationHeader);

      id = R.id.orderConfirmationScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A root that is not a ViewFlipper fails here with ClassCastException, only after all seven
      // child lookups have succeeded.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new FragmentOrderConfirmationBinding((ViewFlipper) rootView, basketTicketView,
          loadingLayout, buttonsLayout, confirmationContainer, confirmationFooter, headerLayout,
          scrollView, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
