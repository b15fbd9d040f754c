/*
 * Gathers the paired origin and destination views of a linear layout, each side having an overlay,
 * a value text and a title text, plus the switchAction image between them. bind resolves the seven
 * children by ID: the from side first, then the switch, then the to side. It throws on the first
 * missing one, naming its resource. No inflate method is offered, so callers supply a root they
 * have already inflated.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with "from" and "to" fields and a switch action between them.
 */
public final class FromToSwitchBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Looked up by ID like the other children, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout fromOverlay;
  
  @NonNull
  public final TextView fromTextView;
  
  @NonNull
  public final TextView fromTextViewTitle;
  
  @NonNull
  public final ImageView switchAction;
  
  @NonNull
  public final LinearLayout toOverlay;
  
  @NonNull
  public final TextView toTextView;
  
  @NonNull
  public final TextView toTextViewTitle;
  
  private FromToSwitchBinding(
          @NonNull LinearLayout rootView,
          @NonNull LinearLayout fromOverlay,
          @NonNull TextView fromTextView,
          @NonNull TextView fromTextViewTitle,
          @NonNull ImageView switchAction,
          @NonNull LinearLayout toOverlay,
          @NonNull TextView toTextView,
          @NonNull TextView toTextViewTitle
  ) {
    this.rootView = rootView;
    this.fromOverlay = fromOverlay;
    this.fromTextView = fromTextView;
    this.fromTextViewTitle = fromTextViewTitle;
    this.switchAction = switchAction;
    this.toOverlay = toOverlay;
    this.toTextView = toTextView;
    this.toTextViewTitle = toTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  /**
   * The labeled block lets each failed null check jump straight to the error path with id still
   * set to the failed lookup. For example, if fromOverlay and fromTextView exist but
   * fromTextViewTitle does not, the message names id/fromTextViewTitle and the four later lookups
   * are skipped.
   */
  @NonNull
  public static FromToSwitchBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.fromOverlay;
      LinearLayout fromOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromOverlay == null) {
        break missingId;
      }
      
      id = R.id.fromTextView;
      TextView fromTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }
      
      id = R.id.fromTextViewTitle;
      TextView fromTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromTextViewTitle == null) {
        break missingId;
      }
      
      id = R.id.switchAction;
      ImageView switchAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchAction == null) {
        break missingId;
      }
      
      id = R.id.toOverlay;
      LinearLayout toOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toOverlay == null) {
        break missingId;
      }
      
      id = R.id.toTextView;
      TextView toTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }
      
      id = R.id.toTextViewTitle;
      TextView toTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTextViewTitle == null) {
        break missingId;
      }
      
      // The root cast to LinearLayout comes last, so a wrong root type surfaces as
      // ClassCastException only when all seven children were found.
      return new FromToSwitchBinding((LinearLayout) rootView, fromOverlay, fromTextView,
          fromTextViewTitle, switchAction, toOverlay, toTextView, toTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
