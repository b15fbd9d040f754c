/*
 * Wraps a layout whose LinearLayout root holds one required Button, exposing the button as a final
 * field and the root through getRoot. bind looks the button up by R.id.buttonSearch and builds the
 * binding only if the button is found, and getRoot returns the same root view that bind received.
 */
package app.ui.binding3;

import android.widget.Button;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.southwesttrains.journeyplanner.R;

/**
 * The ticket search form's search button row.
 */
public final class SearchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSearch;

  private SearchButtonBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSearch) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws naming the first view the layout lacks. */
  @NonNull
  public static SearchButtonBinding bind(@NonNull View rootView) {
    Button buttonSearch = ViewBindings.findChildViewById(rootView, R.id.buttonSearch);
    if (buttonSearch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonSearch));
    }
    // The root is cast only after the lookup succeeds, so a root of another type throws
    // ClassCastException, while a missing button throws the NullPointerException above.
    return new SearchButtonBinding((LinearLayout) rootView, buttonSearch);
  }
}
