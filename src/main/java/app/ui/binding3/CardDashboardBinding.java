/*
 * Binds the dashboard card layout: a title, a more icon, a RecyclerView, an empty-message text and
 * a ViewSwitcher, all under a LinearLayout root. bind looks up each child in a fixed order and
 * stops at the first absent one, throwing with its resource name. inflate creates the layout
 * detached and routes it through bind, so both paths yield the same fully populated binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardEmptyMessage;

  @NonNull
  public final ImageView cardMore;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ViewSwitcher cardViewSwitcher;

  private CardDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardEmptyMessage, @NonNull ImageView cardMore,
      @NonNull RecyclerView cardRecyclerView, @NonNull TextView cardTitle,
      @NonNull ViewSwitcher cardViewSwitcher) {
    this.rootView = rootView;
    this.cardEmptyMessage = cardEmptyMessage;
    this.cardMore = cardMore;
    this.cardRecyclerView = cardRecyclerView;
    this.cardTitle = cardTitle;
    this.cardViewSwitcher = cardViewSwitcher;
  }

  @NonNull
  public static CardDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDashboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Because id is
    // reassigned before each lookup, the message names exactly the view that failed. For example,
    // a layout that has cardEmptyMessage but lacks cardMore reports cardMore.
    missingId: {
      id = R.id.cardEmptyMessage;
      TextView cardEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyMessage == null) {
        break missingId;
      }

      id = R.id.cardMore;
      ImageView cardMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardViewSwitcher;
      ViewSwitcher cardViewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSwitcher == null) {
        break missingId;
      }

      // Here all five children are known to be non-null, matching the @NonNull fields. The cast
      // assumes the layout's top element is a LinearLayout.
      return new CardDashboardBinding((LinearLayout) rootView, cardEmptyMessage, cardMore,
          cardRecyclerView, cardTitle, cardViewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root given to the constructor: the inflated view, or the view passed to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
