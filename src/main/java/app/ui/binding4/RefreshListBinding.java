/*
 * Binds the refresh_list layout, whose root is a SwipeRefreshLayout holding a ProgressBar, a
 * LinearLayout, a RecyclerView and a toolbar. bind finds the three plain views, takes the root
 * itself as refreshLayout, then finds the toolbar's view and wraps it in a nested ToolbarBinding.
 * The binding is built only when every step succeeds. The first id not found ends in a
 * NullPointerException that names it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;
import app.ui.binding2.ToolbarBinding;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView: bind takes it from the root rather than from a lookup, so
   * refreshLayout and getRoot() return the identical view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Nested binding, created by passing the found toolbar view to ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private RefreshListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout linearContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here without a lookup, because it is itself the SwipeRefreshLayout. A
      // root of another type throws a ClassCastException before the toolbar is searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View and then passed to ToolbarBinding.bind, which builds the nested
      // binding from it.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      return new RefreshListBinding((SwipeRefreshLayout) rootView, progressBar, linearContainer, recyclerView, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind searches the layout's own root; attaching on request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
