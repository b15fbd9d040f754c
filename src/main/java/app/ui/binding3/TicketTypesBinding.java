/*
 * Binds the ticket types activity layout: the ticketTypesList RecyclerView and an included toolbar
 * exposed through its own nested binding, under a LinearLayout root. Both inflate overloads build
 * the root and pass it to bind. bind resolves the two children and throws with the first missing
 * view's resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import app.ui.binding2.ToolbarBinding;

public final class TicketTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ticketTypesList;

  @NonNull
  public final ToolbarBinding toolbarHolder;

  private TicketTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ticketTypesList, @NonNull ToolbarBinding toolbarHolder) {
    this.rootView = rootView;
    this.ticketTypesList = ticketTypesList;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ticket_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticketTypesList;
      RecyclerView ticketTypesList = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypesList == null) {
        break missingId;
      }

      id = R.id.toolbarholder;
      View toolbarholder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarholder == null) {
        break missingId;
      }
      // The toolbar holder is found as a plain View and wrapped by the nested binding's bind.
      // Failures from that call propagate without passing through the missing-ID message below.
      ToolbarBinding binding_toolbarholder = ToolbarBinding.bind(toolbarholder);

      return new TicketTypesBinding((LinearLayout) rootView, ticketTypesList,
          binding_toolbarholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
