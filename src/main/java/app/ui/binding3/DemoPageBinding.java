/*
 * Builds a typed holder for the demo page layout. inflate creates the hierarchy, bind finds its
 * seven required children, and the private constructor stores them once. The toolbar is not stored
 * as a plain view: it is found as a View and wrapped in its own ToolbarBinding, so this binding
 * nests another. Every lookup must succeed before any binding is created, and a missing view ends
 * in an exception naming its resource ID. The cast in bind fixes the root type to
 * ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.ToolbarBinding;

import com.google.android.material.button.MaterialButton;
import com.southwesttrains.journeyplanner.R;

public final class DemoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ImageView demoImage;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final TextView midTitle;

  @NonNull
  public final TextView title;

  /**
   * A nested binding for the included toolbar, not the toolbar view itself; callers reach the
   * toolbar's views through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DemoPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton okButton,
      @NonNull ImageView demoImage, @NonNull TextView body, @NonNull LinearLayout bodyContainer,
      @NonNull TextView midTitle, @NonNull TextView title, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.demoImage = demoImage;
    this.body = body;
    this.bodyContainer = bodyContainer;
    this.midTitle = midTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container and nothing is
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params that
    // match that parent; adding the root happens separately below.
    View root = inflater.inflate(R.layout.activity_demo_page_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several IDs are absent the exception names
      // the first of them, here the button.
      id = R.id.button_ok_i_understand;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.demo_image_view;
      ImageView demoImage = ViewBindings.findChildViewById(rootView, id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.demo_page_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.demo_page_body_container;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.demo_page_mid_title;
      TextView midTitle = ViewBindings.findChildViewById(rootView, id);
      if (midTitle == null) {
        break missingId;
      }

      id = R.id.demo_page_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found view in its own binding type; this runs only after every lookup above has
      // passed.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DemoPageBinding((ConstraintLayout) rootView, okButton, demoImage, body,
          bodyContainer, midTitle, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
