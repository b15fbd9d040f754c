/*
 * Binds the ticket carousel screen: a ViewPager2 with a dot indicator, a save button, a nested
 * save-button binding, a loader, a scroll view and a toolbar, all under a ConstraintLayout root.
 * The one-argument inflate serves callers with no parent by passing null and false. bind checks
 * the seven IDs in a fixed order and stops at the first absent one, so once one is missing no
 * later view is looked up.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class JalsaTorActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GooglePaySaveButtonBinding googleButtonContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final WormDotsIndicator pageIndicator;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private JalsaTorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GooglePaySaveButtonBinding googleButtonContainer, @NonNull ProgressBar loader,
      @NonNull WormDotsIndicator pageIndicator, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.googleButtonContainer = googleButtonContainer;
    this.loader = loader;
    this.pageIndicator = pageIndicator;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalsaTorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalsaTorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_carousel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalsaTorActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.googleButtonContainer;
      View googleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleButtonContainer == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside it surfaces
      // before any later ID in this method is checked.
      GooglePaySaveButtonBinding binding_googleButtonContainer = GooglePaySaveButtonBinding.bind(googleButtonContainer);

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      WormDotsIndicator pageIndicator = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This ID comes from another package's resource class rather than this app's R, so the
      // layout's scroll view must carry that ID.
      id = com.salesforce.marketingcloud.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field is named viewPager but the layout ID is viewPager2, and it is the ID's name that
      // appears in the error message.
      id = R.id.viewPager2;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new JalsaTorActivityBinding((ConstraintLayout) rootView,
          binding_googleButtonContainer, loader, pageIndicator, saveButton, scrollView, toolbar,
          viewPager);
    }
    // getResourceName gives the full package:type/entry form, so a missing pager, for example, is
    // reported with the entry viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
