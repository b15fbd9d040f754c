/*
 * Binds a layout whose ConstraintLayout root holds one required text child: bind finds that child
 * by id, throws a NullPointerException naming the id if it is absent, and exposes the root both as
 * rootView and as simpleTextViewContainer. inflate builds the layout with parent's layout params
 * and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout simpleTextViewContainer;

  private HeaderTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull ConstraintLayout simpleTextViewContainer) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.simpleTextViewContainer = simpleTextViewContainer;
  }

  @NonNull
  public static HeaderTextBinding bind(@NonNull View rootView) {
    // Only one child is required here, so the missing-id check runs inline instead of through a
    // labelled block.
    int id = ViewId.headerTitle;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The container is the root itself; the cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    ConstraintLayout simpleTextViewContainer = (ConstraintLayout) rootView;

    return new HeaderTextBinding((ConstraintLayout) rootView, messageText, simpleTextViewContainer);
  }

  @NonNull
  public static HeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.headerText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
