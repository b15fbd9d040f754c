/*
 * Wraps the fragment_cancelled_train layout, whose root view is itself a RecyclerView, so the
 * binding exposes that one view as both root and recyclerView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

public final class CancelledTrainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CancelledTrainBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelledTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancelled_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelledTrainBinding bind(@NonNull View rootView) {
    // rootView is annotated @NonNull, but this explicit check turns a null argument into a
    // NullPointerException named rootView. Without it, the null would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException if the root is not a
    // RecyclerView, and recyclerView and rootView end up as the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CancelledTrainBinding((RecyclerView) rootView, recyclerView);
  }
}
