/*
 * Binds a layout whose root view is itself a TextView, so there are no child lookups; the root is
 * exposed both through getRoot and as textView. inflate creates the view and calls bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;

public final class TicketDetailsHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private TicketDetailsHeaderBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TicketDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticket_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketDetailsHeaderBinding bind(View rootView) {
    // The only check is for a null root, reported with the parameter name; a root of another type
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TicketDetailsHeaderBinding((TextView) rootView, textView);
  }
}
