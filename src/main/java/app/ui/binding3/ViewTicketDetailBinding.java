/*
 * Gives typed access to a LinearLayout-rooted layout holding two TextViews, a title and a content
 * text. inflate builds R.layout.view_ticket_detail and passes the root to bind, which finds both
 * views by id, content first, and throws naming whichever one is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ViewTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketDetailContent;

  @NonNull
  public final TextView ticketDetailTitle;

  private ViewTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketDetailContent, @NonNull TextView ticketDetailTitle) {
    this.rootView = rootView;
    this.ticketDetailContent = ticketDetailContent;
    this.ticketDetailTitle = ticketDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketDetailBinding bind(@NonNull View rootView) {
    int id;
    // If ticketDetailContent is absent, the block exits with its id, so ticketDetailTitle is never
    // searched and the message names the content view.
    missingId: {
      id = R.id.ticketDetailContent;
      TextView ticketDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailContent == null) {
        break missingId;
      }

      id = R.id.ticketDetailTitle;
      TextView ticketDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewTicketDetailBinding((LinearLayout) rootView, ticketDetailContent,
          ticketDetailTitle);
    }
    // getResourceName converts the stored int id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
