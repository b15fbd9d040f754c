/*
 * Wraps the reorder screen's layout and exposes its toolbar and list as typed, non-null fields.
 * Callers get an instance either from one of the inflate overloads, which both end in bind, or by
 * calling bind on a root that is already inflated. Each field is set once at construction and
 * never changes, and getRoot hands back the same root that bind checked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ActivityReorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar orderToolbar;

  @NonNull
  public final RecyclerView reorderList;

  /**
   * Private, so every instance goes through bind first; that is what guarantees the fields are
   * non-null.
   */
  private ActivityReorderBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar orderToolbar,
      @NonNull RecyclerView reorderList) {
    this.rootView = rootView;
    this.orderToolbar = orderToolbar;
    this.reorderList = reorderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without any layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params; attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.orderToolbar;
      Toolbar orderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderToolbar == null) {
        break missingId;
      }

      id = R.id.reorderList;
      RecyclerView reorderList = ViewBindings.findChildViewById(rootView, id);
      if (reorderList == null) {
        break missingId;
      }

      return new ActivityReorderBinding((RelativeLayout) rootView, orderToolbar, reorderList);
    }
    // id still holds the value set just before the failed lookup, so a missing list is reported as
    // reorderList even though the toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
