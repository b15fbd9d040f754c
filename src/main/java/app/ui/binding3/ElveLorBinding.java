/*
 * Wraps the activity_order_smartcard layout: inflate builds the tree, and bind looks up the order
 * button, the purchase-ticket text, an included content section and the toolbar, in that order.
 * The result exposes them as fields over a LinearLayout root. The included section is kept as an
 * ElveLorContentBinding rather than as a raw view. Any missing id stops binding with a
 * NullPointerException that names that id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.selridex.gallania.buttons.PrimaryButton;
import com.southwesttrains.journeyplanner.R;

public final class ElveLorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton elveLorActionOrder;

  @NonNull
  public final TextView elveLorActionPurchaseTicket;

  @NonNull
  public final ElveLorContentBinding elveLorContent;

  @NonNull
  public final Toolbar toolbar;

  private ElveLorBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton elveLorActionOrder,
      @NonNull TextView elveLorActionPurchaseTicket,
      @NonNull ElveLorContentBinding elveLorContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.elveLorActionOrder = elveLorActionOrder;
    this.elveLorActionPurchaseTicket = elveLorActionPurchaseTicket;
    this.elveLorContent = elveLorContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElveLorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent, such as an activity's content view; layout
    // params from a parent are then not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElveLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_smartcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElveLorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of this block, id still holds the one that failed and the message below names it.
    missingId: {
      id = R.id.elveLorActionOrder;
      PrimaryButton elveLorActionOrder = (PrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (elveLorActionOrder == null) {
        break missingId;
      }

      id = R.id.elveLorActionPurchaseTicket;
      TextView elveLorActionPurchaseTicket = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (elveLorActionPurchaseTicket == null) {
        break missingId;
      }

      id = R.id.elveLorContent;
      View elveLorContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (elveLorContent == null) {
        break missingId;
      }
      // The found view is handed to ElveLorContentBinding.bind, so the included layout's children
      // are bound from that view and this object holds the nested binding.
      ElveLorContentBinding binding_elveLorContent = ElveLorContentBinding.bind(elveLorContent);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ElveLorBinding((LinearLayout) rootView, elveLorActionOrder,
          elveLorActionPurchaseTicket, binding_elveLorContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
