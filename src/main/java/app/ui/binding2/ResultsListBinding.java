/*
 * Binding for the results list layout. It holds the list, four text views (fromText, toText,
 * dateText, timeText), a divider and two guidelines. inflate attaches the layout into the parent
 * and binds the parent as root. bind looks up the eight views in a fixed order and throws as soon
 * as one is missing, naming it in the message.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.R;

import java.util.Objects;

public final class ResultsListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Fetched without a cast, so any view type may carry this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  /**
   * Guidelines are views in the hierarchy, so they are required here like any other child.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private ResultsListBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView fromText, @NonNull TextView toText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.fromText = fromText;
    this.toText = toText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @NonNull
  public static ResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflates with the parent as root, which attaches the layout's views to the parent before
    // binding.
    inflater.inflate(R.layout.results_list, parent);
    return ResultsListBinding.bind(parent);
  }

  @NonNull
  public static ResultsListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first missing view in lookup
    // order.
    int id;
    missingId: {
      // Lookups run in this order: divider, recyclerView, fromText, toText, dateText, timeText,
      // startGuideline, endGuideline. If both toText and timeText are missing, the error names
      // toText.
      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ResultsListBinding(rootView, divider, recyclerView, fromText, toText, dateText,
          timeText, startGuideline, endGuideline);
    }
    // getResourceName gives the package-qualified name of id, which is joined to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
