/*
 * Binds the activity_ticket_details layout, whose root is a ConstraintLayout, to typed fields; two
 * of these fields are nested bindings for included layouts. inflate() inflates the layout and
 * hands the root to bind(). bind() looks up eight ids in order and wraps the progress overlay and
 * the not-loaded banner in FrameLayoutBinding and RefreshIconTitleBinding as it reaches them. A
 * missing id stops the sequence and is named in a NullPointerException; otherwise every field is
 * filled, and getRoot() returns the root that was passed in.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameLayoutBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.buttons.PrimaryButton;
import com.selridex.gallania.graphicheaders.PrimaryMediumGraphicHeader;
import com.southwesttrains.journeyplanner.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView alertView;

  /**
   * Bound from R.id.btnAction rather than an id matching the field name, so renaming either the
   * field or the id means updating this mapping in bind().
   */
  @NonNull
  public final PrimaryButton primaryButton;

  /**
   * Looked up under R.id.btnAction11 and typed as TextView, so the element with that id must be a
   * TextView or a subclass, or bind() fails with ClassCastException.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PrimaryMediumGraphicHeader graphicHeader;

  /**
   * Holds a nested FrameLayoutBinding built from the view found under R.id.progressOverlay, not
   * that view itself.
   */
  @NonNull
  public final FrameLayoutBinding progressOverlay;

  @NonNull
  public final RecyclerView ticketDetailsList;

  /**
   * Holds a nested RefreshIconTitleBinding built from the view found under
   * R.id.ticket_details_not_loaded_banner.
   */
  @NonNull
  public final RefreshIconTitleBinding notLoadedBanner;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView alertView, @NonNull PrimaryButton primaryButton,
      @NonNull TextView subtitleText, @NonNull PrimaryMediumGraphicHeader graphicHeader,
      @NonNull FrameLayoutBinding progressOverlay, @NonNull RecyclerView ticketDetailsList,
      @NonNull RefreshIconTitleBinding notLoadedBanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.graphicHeader = graphicHeader;
    this.progressOverlay = progressOverlay;
    this.ticketDetailsList = ticketDetailsList;
    this.notLoadedBanner = notLoadedBanner;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so bind() sees the layout's own ConstraintLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.alertView;
      ComposeView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      PrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnAction11;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.graphic_header;
      PrimaryMediumGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // The included layout is first found as a plain View, so a missing include is reported under
      // its own id before its nested binding is created.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameLayoutBinding progressOverlayBinding = FrameLayoutBinding.bind(progressOverlay);

      id = R.id.rvTicketDetails;
      RecyclerView ticketDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsList == null) {
        break missingId;
      }

      id = R.id.ticket_details_not_loaded_banner;
      View ticketDetailsNotLoadedBanner = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsNotLoadedBanner == null) {
        break missingId;
      }
      RefreshIconTitleBinding notLoadedBanner = RefreshIconTitleBinding.bind(ticketDetailsNotLoadedBanner);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException after all eight lookups have succeeded.
      return new ActivityTicketDetailsBinding((ConstraintLayout) rootView, alertView, primaryButton,
          subtitleText, graphicHeader, progressOverlayBinding, ticketDetailsList, notLoadedBanner,
          toolbar);
    }
    // id still holds the lookup that failed, so the message names that view, for example one
    // ending in "id/rvTicketDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
