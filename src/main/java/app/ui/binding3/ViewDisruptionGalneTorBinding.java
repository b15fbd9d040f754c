/*
 * Gives typed access to a LinearLayout-rooted block of six TextViews and a line View, and exposes
 * the root a second time as container. inflate builds R.layout.view_disruption_journey_summary and
 * passes the root to bind. bind finds the children by id in order, takes container straight from
 * the root, and throws naming the first child that is missing.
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

public final class ViewDisruptionGalneTorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disruptionAdditionalInfo;

  @NonNull
  public final TextView disruptionDelayPublished;

  @NonNull
  public final TextView disruptionDescription;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View disruptionLine;

  @NonNull
  public final TextView disruptionReason;

  @NonNull
  public final TextView disruptionTitle;

  @NonNull
  public final TextView disruptionUrl;

  private ViewDisruptionGalneTorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disruptionAdditionalInfo, @NonNull TextView disruptionDelayPublished,
      @NonNull TextView disruptionDescription, @NonNull LinearLayout container,
      @NonNull View disruptionLine, @NonNull TextView disruptionReason,
      @NonNull TextView disruptionTitle, @NonNull TextView disruptionUrl) {
    this.rootView = rootView;
    this.disruptionAdditionalInfo = disruptionAdditionalInfo;
    this.disruptionDelayPublished = disruptionDelayPublished;
    this.disruptionDescription = disruptionDescription;
    this.container = container;
    this.disruptionLine = disruptionLine;
    this.disruptionReason = disruptionReason;
    this.disruptionTitle = disruptionTitle;
    this.disruptionUrl = disruptionUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisruptionGalneTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then attached by hand; with attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_disruption_journey_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisruptionGalneTorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so a break reports the view that failed. A missing
    // disruptionTitle gives a message naming id/disruptionTitle.
    missingId: {
      id = R.id.disruptionAdditionalInfo;
      TextView disruptionAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (disruptionAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.disruptionDelayPublished;
      TextView disruptionDelayPublished = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDelayPublished == null) {
        break missingId;
      }

      id = R.id.disruptionDescription;
      TextView disruptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDescription == null) {
        break missingId;
      }

      // container is the root cast directly, so it needs no id and no null check. Once the first
      // three views are found, a root that is not a LinearLayout throws ClassCastException here,
      // before disruptionLine is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.disruptionLine;
      // Typed as View, so a view of any class may carry this id.
      View disruptionLine = ViewBindings.findChildViewById(rootView, id);
      if (disruptionLine == null) {
        break missingId;
      }

      id = R.id.disruptionReason;
      TextView disruptionReason = ViewBindings.findChildViewById(rootView, id);
      if (disruptionReason == null) {
        break missingId;
      }

      id = R.id.disruptionTitle;
      TextView disruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTitle == null) {
        break missingId;
      }

      id = R.id.disruptionUrl;
      TextView disruptionUrl = ViewBindings.findChildViewById(rootView, id);
      if (disruptionUrl == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new ViewDisruptionGalneTorBinding((LinearLayout) rootView,
          disruptionAdditionalInfo, disruptionDelayPublished, disruptionDescription, container,
          disruptionLine, disruptionReason, disruptionTitle, disruptionUrl);
    }
    // Only reached through a break, never from the container cast, because that step has no id; id
    // therefore names the child whose search failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
