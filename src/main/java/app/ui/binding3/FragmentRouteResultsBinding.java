/*
 * Gives typed access to the nine children of R.layout.fragment_route_results, whose root is a
 * LinearLayout. The children are a Toolbar, a SwipeRefreshLayout, a RecyclerView, two TextViews,
 * two ImageViews and two nested LinearLayouts. inflate builds the tree and hands the root to bind.
 * bind resolves the children in a fixed order and throws on the first one that is missing, naming
 * its resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.salesforce.marketingcloud.R;

public final class FragmentRouteResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final ImageView errorMessageTryAgain;

  @NonNull
  public final TextView leavingOptionView;

  @NonNull
  public final ImageView leavingOptionViewIcon;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final Toolbar routeResultsToolbar;

  @NonNull
  public final RecyclerView routesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentRouteResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView errorMessageTextView,
      @NonNull ImageView errorMessageTryAgain, @NonNull TextView leavingOptionView,
      @NonNull ImageView leavingOptionViewIcon, @NonNull LinearLayout optionsContainer,
      @NonNull Toolbar routeResultsToolbar, @NonNull RecyclerView routesRecyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.content = content;
    this.errorMessageTextView = errorMessageTextView;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.leavingOptionView = leavingOptionView;
    this.leavingOptionViewIcon = leavingOptionViewIcon;
    this.optionsContainer = optionsContainer;
    this.routeResultsToolbar = routeResultsToolbar;
    this.routesRecyclerView = routesRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always state the parent and whether to attach;
   * when attachToParent is true the parent must be non-null, or addView throws.
   */
  @NonNull
  public static FragmentRouteResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with a fully qualified R because the imported R is a different class.
    // Inflating with false leaves attaching to the check below.
    View root = inflater.inflate(com.southwesttrains.journeyplanner.R.layout.fragment_route_results,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this first id comes from the imported R class; every later id is fully qualified. id
      // is written before each search so a break reports the view that failed.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.errorMessageTryAgain;
      ImageView errorMessageTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTryAgain == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.leavingOptionView;
      TextView leavingOptionView = ViewBindings.findChildViewById(rootView, id);
      if (leavingOptionView == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.leavingOptionViewIcon;
      ImageView leavingOptionViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (leavingOptionViewIcon == null) {
        break missingId;
      }

      // The id is options_container in snake case, although the field is optionsContainer.
      id = com.southwesttrains.journeyplanner.R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.routeResultsToolbar;
      Toolbar routeResultsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routeResultsToolbar == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.routesRecyclerView;
      RecyclerView routesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesRecyclerView == null) {
        break missingId;
      }

      // The final lookup; once it succeeds, all nine children are known to be non-null.
      id = com.southwesttrains.journeyplanner.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all nine lookups succeed; any other root type
      // throws ClassCastException.
      return new FragmentRouteResultsBinding((LinearLayout) rootView, content, errorMessageTextView,
          errorMessageTryAgain, leavingOptionView, leavingOptionViewIcon, optionsContainer,
          routeResultsToolbar, routesRecyclerView, swipeContainer);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. A missing
    // swipeContainer yields a message ending in id/swipeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
