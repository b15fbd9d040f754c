/*
 * Wraps an already inflated logo layout, a LinearLayout root holding an image and a text, in typed
 * fields. There is no inflate method, so callers must supply the view to bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class TicketLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * The root itself under another name, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private TicketLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.logo = logo;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketLogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Cast after the logo lookup, so a missing ic_logo is reported before a wrong root type can
      // raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textView;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TicketLogoBinding((LinearLayout) rootView, logo, container, text);
    }
    // id holds whichever of ic_logo or textView broke out, and getResourceName gives its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
