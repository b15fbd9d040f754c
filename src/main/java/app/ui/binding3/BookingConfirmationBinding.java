/*
 * Wraps a ConstraintLayout root and its two text views, found by the IDs labelBookingReference and
 * labelConfirmationEmail, so callers can read them as fields. bind is the only entry point: it
 * looks the views up in that order and throws a NullPointerException naming the first one missing.
 * Otherwise it passes the cast root and both views to the private constructor, and getRoot later
 * returns that root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the booking confirmation layout.
 */
public final class BookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView confirmationEmail;

  /**
   * Same object as rootView, because bind casts the one root view and passes it for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private BookingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingReference, @NonNull TextView confirmationEmail,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.confirmationEmail = confirmationEmail;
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
   * @return The {@link BookingConfirmationBinding} instance.
   */
  @NonNull
  public static BookingConfirmationBinding bind(@NonNull View view) {
    // Set before each lookup so that a failure reports the first view not found; e.g. if only the
    // email label is missing, id holds R.id.labelConfirmationEmail when the block exits.
    int id;
    missingId: {
      id = R.id.labelBookingReference;
      TextView bookingReference = ViewBindings.findChildViewById(view, R.id.labelBookingReference);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.labelConfirmationEmail;
      TextView confirmationEmail = ViewBindings.findChildViewById(view, R.id.labelConfirmationEmail);
      if (confirmationEmail == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) view;
      return new BookingConfirmationBinding((ConstraintLayout) view, bookingReference,
          confirmationEmail, rootLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
