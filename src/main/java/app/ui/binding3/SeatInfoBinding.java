/*
 * Binds the seat info item layout: a header, a feature header with its list, a seat list and a
 * toggle button, all under a LinearLayout root. inflate hands the fresh root to bind. bind first
 * casts the root to obtain container, then resolves the five children in order, and builds the
 * binding only if all of them exist. container and the private rootView refer to the same view, so
 * getRoot and container give the same object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class SeatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: this is the root itself, cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView featureHeader;

  /**
   * Two separate RecyclerViews; each needs its own adapter and layout manager, and nothing here
   * sets them, so callers must before either shows items.
   */
  @NonNull
  public final RecyclerView featureRecycler;

  @NonNull
  public final RecyclerView seatRecycler;

  @NonNull
  public final Button toggleButton;

  private SeatInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView headerText, @NonNull TextView featureHeader,
      @NonNull RecyclerView featureRecycler, @NonNull RecyclerView seatRecycler,
      @NonNull Button toggleButton) {
    this.rootView = rootView;
    this.container = container;
    this.headerText = headerText;
    this.featureHeader = featureHeader;
    this.featureRecycler = featureRecycler;
    this.seatRecycler = seatRecycler;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-ID message can be produced; it sits inside the block
      // but never breaks out of it.
      LinearLayout container = (LinearLayout) rootView;

      // First in the order, so a layout lacking several of these IDs reports seatDetailHeaderText.
      id = R.id.seatDetailHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // featureHeader and featureRecycler come from IDs whose names differ from the field names.
      id = R.id.galraRexHeader;
      TextView featureHeader = ViewBindings.findChildViewById(rootView, id);
      if (featureHeader == null) {
        break missingId;
      }

      id = R.id.galraRexRecyclerView;
      RecyclerView featureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featureRecycler == null) {
        break missingId;
      }

      id = R.id.seatRecyclerView;
      RecyclerView seatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seatRecycler == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      Button toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held in container.
      return new SeatInfoBinding((LinearLayout) rootView, container, headerText, featureHeader,
          featureRecycler, seatRecycler, toggleButton);
    }
    // Only a failed lookup reaches this line, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
