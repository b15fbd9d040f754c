/*
 * Binds a LinearLayout root holding an image button, a button and a toolbar, for direct use
 * through public fields. inflate builds the tree and calls bind; bind finds each child by id in
 * order and throws an exception naming the first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarteRexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton googlePlayButton;

  public final Button ticketAppButton;

  public final Toolbar toolbar;

  private GarteRexBinding(LinearLayout rootView, ImageButton googlePlayButton,
      Button ticketAppButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.googlePlayButton = googlePlayButton;
    this.ticketAppButton = ticketAppButton;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GarteRexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root view; attaching, if asked,
    // happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bus_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GarteRexBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The labelled block exits on the first null, so later lookups are skipped and control goes
    // straight to the throw after the block.
    missingId: {
      id = R.id.googlePlayButton;
      ImageButton googlePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayButton == null) {
        break missingId;
      }

      id = R.id.ticketAppButton;
      Button ticketAppButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketAppButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new GarteRexBinding((LinearLayout) rootView, googlePlayButton, ticketAppButton,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
