/*
 * Gives typed access to a view that is itself a ListDivider: bind casts the given view and stores
 * the same object as both root and divider, looking up no children.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.gallania.listview.ListDivider;

public final class ListDividerBinding implements ViewBinding {
  @NonNull
  private final ListDivider rootView;

  @NonNull
  public final ListDivider divider;

  private ListDividerBinding(@NonNull ListDivider rootView, @NonNull ListDivider divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ListDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDividerBinding bind(@NonNull View rootView) {
    // Null gives a NullPointerException naming rootView; any view that is not a ListDivider fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListDivider divider = (ListDivider) rootView;

    return new ListDividerBinding((ListDivider) rootView, divider);
  }
}
