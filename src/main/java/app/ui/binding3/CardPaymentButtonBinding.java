package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a layout holding the card payment button.
 */
public final class CardPaymentButtonBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the passed view to FrameLayout, so a view of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonSurface cardPaymentButton;

  private CardPaymentButtonBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryButtonSurface cardPaymentButton) {
    this.rootView = rootView;
    this.cardPaymentButton = cardPaymentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds views from the passed in view based on their IDs.
   * @param view The root view of the parent view you want to bind to.
   * @return The {@link CardPaymentButtonBinding} instance.
   */
  @NonNull
  public static CardPaymentButtonBinding bind(@NonNull View view) {
    // The button may sit anywhere below the passed view, since the lookup searches its
    // descendants.
    PrimaryButtonSurface cardPaymentButton = ViewBindings.findChildViewById(view, R.id.cardPaymentButton);
    if (cardPaymentButton == null) {
      // A missing button fails at bind time with the resource name in the message, rather than as
      // a null later.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardPaymentButton)));
    }

    // The cast runs only after the button is found, so a missing button is reported before a wrong
    // root type.
    return new CardPaymentButtonBinding((FrameLayout) view, cardPaymentButton);
  }
}
