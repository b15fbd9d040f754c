/*
 * Wraps a ListItemView root and does no child lookups, so binding succeeds for any view of that
 * type.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.gallania.listview.ListItemView;

public final class ListItemViewBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  private ListItemViewBinding(@NonNull ListItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a view of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemViewBinding((ListItemView) rootView);
  }
}
