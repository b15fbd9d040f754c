/*
 * Binds a view showing that a ticket has been loaded: a button, an image and a title. Unlike a
 * binding that creates its own root, inflate here adds the layout's contents straight into the
 * given parent. It then binds that parent, so the parent becomes this binding's root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class LoadedTicketSmartcardBinding implements ViewBinding {
  /**
   * Typed as a plain View with no cast, so any view type, including the caller's parent, is
   * accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button openMyTicketsBtn;

  @NonNull
  public final ImageView ticketLoadedImage;

  @NonNull
  public final TextView ticketLoadedTitle;

  private LoadedTicketSmartcardBinding(@NonNull View rootView, @NonNull Button openMyTicketsBtn,
      @NonNull ImageView ticketLoadedImage, @NonNull TextView ticketLoadedTitle) {
    this.rootView = rootView;
    this.openMyTicketsBtn = openMyTicketsBtn;
    this.ticketLoadedImage = ticketLoadedImage;
    this.ticketLoadedTitle = ticketLoadedTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadedTicketSmartcardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" rather than partway through inflating.
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches to parent, so the layout's views end up under parent, and
    // the return value is not needed.
    inflater.inflate(R.layout.view_loaded_ticket_to_smartcard, parent);
    // Binds the parent, not an inflated root, so getRoot() returns the caller's own ViewGroup and
    // the three views are looked up among its children.
    return bind(parent);
  }

  @NonNull
  public static LoadedTicketSmartcardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.openMyTicketsBtn;
      Button openMyTicketsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMyTicketsBtn == null) {
        break missingId;
      }

      id = R.id.ticketLoadedImage;
      ImageView ticketLoadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketLoadedImage == null) {
        break missingId;
      }

      id = R.id.ticketLoadedTitle;
      TextView ticketLoadedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketLoadedTitle == null) {
        break missingId;
      }

      // rootView is passed through as given, with no cast, so the binding cannot fail on the
      // root's type, only on a missing child.
      return new LoadedTicketSmartcardBinding(rootView, openMyTicketsBtn, ticketLoadedImage,
          ticketLoadedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
