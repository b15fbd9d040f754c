/*
 * Binds the details screen layout: bind looks up nine required children under a ConstraintLayout
 * root, wraps three of them in nested row bindings, and builds one holder of all the views.
 * inflate creates the layout against parent, optionally attaches it, and then delegates to bind,
 * so both entry points share the same checks. A missing child ends binding with a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.buttons.PrimaryButton;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row bindings built over the three section views found in bind; each is bound from its own
   * subview, not from the screen root.
   */
  @NonNull
  public final ImageTextRowBinding firstSection;

  @NonNull
  public final ImageTextRowBinding secondSection;

  @NonNull
  public final ImageTextRowBinding thirdSection;

  @NonNull
  public final PrimaryButton actionButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  private DetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextRowBinding firstSection, @NonNull ImageTextRowBinding secondSection,
      @NonNull ImageTextRowBinding thirdSection, @NonNull PrimaryButton actionButton,
      @NonNull ImageView heroImage, @NonNull ScrollView scrollContainer,
      @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.actionButton = actionButton;
    this.heroImage = heroImage;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // Every lookup assigns id before testing the result, so on break id holds exactly the missing
    // one, and the return inside the block means code after it runs only on failure. Example: with
    // the three sections and actionButton present but heroImage absent, id is ViewId.heroImage and
    // the later views are never searched.
    missingId: {
      id = ViewId.firstSection;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      // The section view is wrapped in its nested binding as soon as it is found, before the next
      // id is looked up.
      ImageTextRowBinding binding_firstSection = ImageTextRowBinding.bind(firstSection);

      id = ViewId.secondSection;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      ImageTextRowBinding binding_secondSection = ImageTextRowBinding.bind(secondSection);

      id = ViewId.thirdSection;
      View thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }
      ImageTextRowBinding binding_thirdSection = ImageTextRowBinding.bind(thirdSection);

      id = ViewId.actionButton;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the break.
      PrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewId.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ViewId.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewId.detailsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewId.detailsBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewId.detailsFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout,
      // even after every child was found.
      return new DetailsScreenBinding((ConstraintLayout) rootView, binding_firstSection,
          binding_secondSection, binding_thirdSection, actionButton, heroImage, scrollContainer,
          titleText, bodyText, footerText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params; attaching
    // happens only when the caller asks.
    View root = inflater.inflate(LayoutRes.detailsScreen, parent, false);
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
