/*
 * Binds one row of the item_rail_calling_point layout. inflate creates the row, and bind gathers
 * two barriers, nine text views and a PathView from the ConstraintLayout root. The binding is
 * built only when all twelve lookups succeed. Otherwise the first id that finds nothing, in field
 * order, is named in a NullPointerException. inflate always takes the parent and attach flag, so
 * each caller decides about attaching itself.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.main.tabs.plan.dalrenia.rail.ui.PathView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRailDalreNiaBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a row whose root is not a ConstraintLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references; it is
   * looked up like a normal child, so the layout must give it this id too.
   */
  @NonNull
  public final Barrier boardingStationBarrier;

  @NonNull
  public final TextView dalreNiaBoardingStation;

  @NonNull
  public final TextView dalreNiaCarriageCount;

  @NonNull
  public final Barrier dalreNiaChangeTopBarrier;

  @NonNull
  public final TextView dalreNiaChanges;

  @NonNull
  public final TextView dalreNiaExpectedTime;

  /**
   * PathView is a custom view type; the assignment in bind casts to it, so the view under this id
   * must be a PathView or a subclass.
   */
  @NonNull
  public final PathView dalreNiaPathView;

  @NonNull
  public final TextView dalreNiaPlatform;

  @NonNull
  public final TextView dalreNiaScheduledTime;

  @NonNull
  public final TextView dalreNiaStationName;

  @NonNull
  public final TextView dalreNiaStatus;

  @NonNull
  public final TextView viewFacilitiesActionLabel;

  private ItemRailDalreNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier boardingStationBarrier, @NonNull TextView dalreNiaBoardingStation,
      @NonNull TextView dalreNiaCarriageCount, @NonNull Barrier dalreNiaChangeTopBarrier,
      @NonNull TextView dalreNiaChanges, @NonNull TextView dalreNiaExpectedTime,
      @NonNull PathView dalreNiaPathView, @NonNull TextView dalreNiaPlatform,
      @NonNull TextView dalreNiaScheduledTime, @NonNull TextView dalreNiaStationName,
      @NonNull TextView dalreNiaStatus, @NonNull TextView viewFacilitiesActionLabel) {
    this.rootView = rootView;
    this.boardingStationBarrier = boardingStationBarrier;
    this.dalreNiaBoardingStation = dalreNiaBoardingStation;
    this.dalreNiaCarriageCount = dalreNiaCarriageCount;
    this.dalreNiaChangeTopBarrier = dalreNiaChangeTopBarrier;
    this.dalreNiaChanges = dalreNiaChanges;
    this.dalreNiaExpectedTime = dalreNiaExpectedTime;
    this.dalreNiaPathView = dalreNiaPathView;
    this.dalreNiaPlatform = dalreNiaPlatform;
    this.dalreNiaScheduledTime = dalreNiaScheduledTime;
    this.dalreNiaStationName = dalreNiaStationName;
    this.dalreNiaStatus = dalreNiaStatus;
    this.viewFacilitiesActionLabel = viewFacilitiesActionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRailDalreNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView then attaches when asked, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_rail_calling_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a row inflated elsewhere from this layout. Each call repeats twelve child
   * searches, so holding the returned binding is cheaper than binding the same row again.
   */
  @NonNull
  public static ItemRailDalreNiaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The id variable always names the lookup in progress. If dalreNiaPlatform is absent, the
    // break leaves id on R.id.dalreNiaPlatform, and the later views are never searched.
    missingId: {
      id = R.id.boardingStationBarrier;
      Barrier boardingStationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (boardingStationBarrier == null) {
        break missingId;
      }

      id = R.id.dalreNiaBoardingStation;
      TextView dalreNiaBoardingStation = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaBoardingStation == null) {
        break missingId;
      }

      id = R.id.dalreNiaCarriageCount;
      TextView dalreNiaCarriageCount = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaCarriageCount == null) {
        break missingId;
      }

      id = R.id.dalreNiaChangeTopBarrier;
      Barrier dalreNiaChangeTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaChangeTopBarrier == null) {
        break missingId;
      }

      id = R.id.dalreNiaChanges;
      TextView dalreNiaChanges = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaChanges == null) {
        break missingId;
      }

      id = R.id.dalreNiaExpectedTime;
      TextView dalreNiaExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaExpectedTime == null) {
        break missingId;
      }

      id = R.id.dalreNiaPathView;
      PathView dalreNiaPathView = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaPathView == null) {
        break missingId;
      }

      id = R.id.dalreNiaPlatform;
      TextView dalreNiaPlatform = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaPlatform == null) {
        break missingId;
      }

      id = R.id.dalreNiaScheduledTime;
      TextView dalreNiaScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaScheduledTime == null) {
        break missingId;
      }

      id = R.id.dalreNiaStationName;
      TextView dalreNiaStationName = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaStationName == null) {
        break missingId;
      }

      id = R.id.dalreNiaStatus;
      TextView dalreNiaStatus = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaStatus == null) {
        break missingId;
      }

      id = R.id.viewFacilitiesActionLabel;
      TextView viewFacilitiesActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewFacilitiesActionLabel == null) {
        break missingId;
      }

      // Reached only when all twelve locals are non-null, which is why the constructor's non-null
      // contract holds.
      return new ItemRailDalreNiaBinding((ConstraintLayout) rootView, boardingStationBarrier,
          dalreNiaBoardingStation, dalreNiaCarriageCount, dalreNiaChangeTopBarrier,
          dalreNiaChanges, dalreNiaExpectedTime, dalreNiaPathView, dalreNiaPlatform,
          dalreNiaScheduledTime, dalreNiaStationName, dalreNiaStatus,
          viewFacilitiesActionLabel);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
