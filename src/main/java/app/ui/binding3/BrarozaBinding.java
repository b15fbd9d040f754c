/*
 * Looks up the error message, list, progress bar and toolbar of the activity_braroza layout once
 * and keeps them in final fields, so callers need no further id lookups. Callers either inflate
 * the layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root to bind directly. bind checks each required child in a fixed order and fails on
 * the first one that is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Binds activity_braroza. The field names differ from the ids, for example errorMessage comes
 * from garvoriaErrorMessageTextView.
 */
public final class BrarozaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView garvoriaList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private BrarozaBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull RecyclerView garvoriaList, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.garvoriaList = garvoriaList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrarozaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout params from any
    // container and is not attached anywhere, so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrarozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so this call returns the layout's own
    // root rather than the parent. A given parent only supplies layout params. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_braroza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrarozaBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break out of this block the exception can name
    // the first child that was missing. Later children are not checked.
    missingId: {
      id = R.id.garvoriaErrorMessageTextView;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.garvoriaList;
      RecyclerView garvoriaList = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaList == null) {
        break missingId;
      }

      id = R.id.garvoriaProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.garvoriaToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BrarozaBinding((LinearLayout) rootView, errorMessage, garvoriaList, progressBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
