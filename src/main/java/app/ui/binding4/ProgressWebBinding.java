/*
 * Binds the progress_web layout, a ConstraintLayout root with a ProgressLayout, a Button and a
 * WebView, built by inflate or by bind on an existing tree. bind finds the three ids in order and
 * constructs the binding only when all are present. A missing id ends in a NullPointerException
 * that names it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import com.selridex.uicomponents.progress.ProgressLayout;

public final class ProgressWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressLayout webProgressLayout;

  @NonNull
  public final Button webButton;

  @NonNull
  public final WebView webView;

  private ProgressWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressLayout webProgressLayout, @NonNull Button webButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webProgressLayout = webProgressLayout;
    this.webButton = webButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If web_button is absent, web_progress_layout passes and the break leaves id at web_button.
   * web_view is never searched, and the message names web_button.
   */
  @NonNull
  public static ProgressWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.web_progress_layout;
      ProgressLayout webProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (webProgressLayout == null) {
        break missingId;
      }

      id = R.id.web_button;
      Button webButton = ViewBindings.findChildViewById(rootView, id);
      if (webButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ProgressWebBinding((ConstraintLayout) rootView, webProgressLayout, webButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the layout's own ConstraintLayout. addView
    // attaches it only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
