/*
 * Binds a footer layout with a ConstraintLayout root: a route button made of a container, icon,
 * chevron and label, plus a logo, a name and a count text. inflate builds the layout and passes
 * its root to bind, which takes the root itself as journeyFooterLayout and finds the seven other
 * views by ids that share the layout_journey_footer_ prefix. Every lookup is required, and the
 * first absent one ends binding with a NullPointerException naming its id. Only the three-argument
 * inflate is offered, so callers always state the parent and whether to attach.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JourneyFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout journeyFooterLayout;

  /**
   * A nested ConstraintLayout found by id, holding the icon, chevron and text looked up just after
   * it.
   */
  @NonNull
  public final ConstraintLayout routeButton;

  @NonNull
  public final ImageView routeButtonChevron;

  @NonNull
  public final ImageView routeButtonIcon;

  @NonNull
  public final TextView routeButtonText;

  @NonNull
  public final ImageView tocLogo;

  @NonNull
  public final TextView tocName;

  @NonNull
  public final TextView tocPlusCount;

  private JourneyFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout journeyFooterLayout, @NonNull ConstraintLayout routeButton,
      @NonNull ImageView routeButtonChevron, @NonNull ImageView routeButtonIcon,
      @NonNull TextView routeButtonText, @NonNull ImageView tocLogo, @NonNull TextView tocName,
      @NonNull TextView tocPlusCount) {
    this.rootView = rootView;
    this.journeyFooterLayout = journeyFooterLayout;
    this.routeButton = routeButton;
    this.routeButtonChevron = routeButtonChevron;
    this.routeButtonIcon = routeButtonIcon;
    this.routeButtonText = routeButtonText;
    this.tocLogo = tocLogo;
    this.tocName = tocName;
    this.tocPlusCount = tocPlusCount;
  }

  @NonNull
  public static JourneyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because with true the inflater would return the parent, not the
    // footer root that bind must cast and search.
    View root = inflater.inflate(R.layout.layout_journey_footer, parent, false);
    // A true attachToParent with a null parent throws here, so a parent is required whenever
    // attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root needs no lookup, so id is not set yet; every break below follows an id
      // assignment, which is what lets the throw after the block read id.
      ConstraintLayout journeyFooterLayout = (ConstraintLayout) rootView;

      id = R.id.layout_journey_footer_route_button;
      ConstraintLayout routeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_route_button_chevron;
      ImageView routeButtonChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (routeButtonChevron == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_route_button_icon;
      ImageView routeButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (routeButtonIcon == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_route_button_text;
      TextView routeButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeButtonText == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_toc_logo;
      ImageView tocLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tocLogo == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_toc_name;
      TextView tocName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tocName == null) {
        break missingId;
      }

      // The last required lookup; only after it succeeds does bind build the binding.
      id = R.id.layout_journey_footer_toc_plus_count;
      TextView tocPlusCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tocPlusCount == null) {
        break missingId;
      }

      return new JourneyFooterBinding((ConstraintLayout) rootView, journeyFooterLayout, routeButton,
          routeButtonChevron, routeButtonIcon, routeButtonText, tocLogo, tocName, tocPlusCount);
    }
    // Names only the first missing id: if both the chevron and the logo are absent, the message
    // reports layout_journey_footer_route_button_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
