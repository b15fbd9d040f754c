/*
 * Binding for a layout with a progress bar and a text label. inflate attaches the layout to the
 * given parent and binds the parent itself. bind requires both views and stops at the first one
 * that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.R;

import java.util.Objects;

public final class ProgressTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private ProgressTextBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.progress_text, parent);
    return ProgressTextBinding.bind(parent);
  }

  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked only after the progress bar was found, so if both views are missing the error
      // names progressBar.
      id = R.id.progressText;
      TextView progressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ProgressTextBinding(rootView, progressBar, progressText);
    }
    // For example, with the text view absent, id equals R.id.progressText and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
