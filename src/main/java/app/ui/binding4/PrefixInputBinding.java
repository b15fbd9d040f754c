/*
 * Binds the prefix_input layout: a ConstraintLayout root carrying two buttons, a ProgressLayout,
 * title, info and footer TextViews, a PrefixSuffixEditText with a TextInputLayout, an ImageView,
 * two guidelines and a bottom Space. inflate builds that tree and hands its root to bind, and bind
 * can also be called on a tree that already exists. bind resolves twelve ids one after another and
 * creates the binding only when every one resolves, so all public fields are non-null. The first
 * absent id aborts with a NullPointerException carrying its resource name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import com.selridex.myaccount.nectar.mvp.PrefixSuffixEditText;
import com.selridex.uicomponents.progress.ProgressLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class PrefixInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * prefixFirstButton and prefixSecondButton are both plain Buttons, told apart only by their ids.
   */
  @NonNull
  public final Button prefixFirstButton;

  @NonNull
  public final ProgressLayout prefixProgressLayout;

  @NonNull
  public final TextView prefixTitleText;

  /**
   * prefixEditText and prefixInputLayout come from separate ids, prefix_edit_text and
   * prefix_input_layout, with three other lookups between them.
   */
  @NonNull
  public final PrefixSuffixEditText prefixEditText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView prefixInfoText;

  @NonNull
  public final TextInputLayout prefixInputLayout;

  @NonNull
  public final ImageView prefixImage;

  @NonNull
  public final Button prefixSecondButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView prefixFooterText;

  private PrefixInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button prefixFirstButton,
      @NonNull ProgressLayout prefixProgressLayout, @NonNull TextView prefixTitleText,
      @NonNull PrefixSuffixEditText prefixEditText, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull TextView prefixInfoText,
      @NonNull TextInputLayout prefixInputLayout, @NonNull ImageView prefixImage,
      @NonNull Button prefixSecondButton, @NonNull Space bottomSpace,
      @NonNull TextView prefixFooterText) {
    this.rootView = rootView;
    this.prefixFirstButton = prefixFirstButton;
    this.prefixProgressLayout = prefixProgressLayout;
    this.prefixTitleText = prefixTitleText;
    this.prefixEditText = prefixEditText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.prefixInfoText = prefixInfoText;
    this.prefixInputLayout = prefixInputLayout;
    this.prefixImage = prefixImage;
    this.prefixSecondButton = prefixSecondButton;
    this.bottomSpace = bottomSpace;
    this.prefixFooterText = prefixFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The check order follows the constructor: the first button, the progress layout, the title and
   * the edit text come first, then the guidelines, info text, input layout, image, second button,
   * space and footer. id is updated before each lookup. A tree missing bottom_space therefore
   * passes ten checks and fails on the eleventh, and the message names bottom_space;
   * prefix_footer_text is never searched.
   */
  @NonNull
  public static PrefixInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.prefix_first_button;
      Button prefixFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (prefixFirstButton == null) {
        break missingId;
      }

      id = R.id.prefix_progress_layout;
      ProgressLayout prefixProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixProgressLayout == null) {
        break missingId;
      }

      id = R.id.prefix_title_text;
      TextView prefixTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitleText == null) {
        break missingId;
      }

      id = R.id.prefix_edit_text;
      PrefixSuffixEditText prefixEditText = ViewBindings.findChildViewById(rootView, id);
      if (prefixEditText == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.prefix_info_text;
      TextView prefixInfoText = ViewBindings.findChildViewById(rootView, id);
      if (prefixInfoText == null) {
        break missingId;
      }

      id = R.id.prefix_input_layout;
      TextInputLayout prefixInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixInputLayout == null) {
        break missingId;
      }

      id = R.id.prefix_image;
      ImageView prefixImage = ViewBindings.findChildViewById(rootView, id);
      if (prefixImage == null) {
        break missingId;
      }

      id = R.id.prefix_second_button;
      Button prefixSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (prefixSecondButton == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.prefix_footer_text;
      TextView prefixFooterText = ViewBindings.findChildViewById(rootView, id);
      if (prefixFooterText == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned views; the cast needs a ConstraintLayout
      // root, or it throws a ClassCastException.
      return new PrefixInputBinding((ConstraintLayout) rootView, prefixFirstButton, prefixProgressLayout, prefixTitleText, prefixEditText, guidelineStart, guidelineEnd, prefixInfoText, prefixInputLayout, prefixImage, prefixSecondButton, bottomSpace, prefixFooterText);
    }
    // Reached only through a break; getResourceName gives the id's resource name, so the message
    // points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrefixInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the prefix_input root itself, which bind needs as its
    // search root, while parent still supplies layout params. addView then attaches the root only
    // on request, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.prefix_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
