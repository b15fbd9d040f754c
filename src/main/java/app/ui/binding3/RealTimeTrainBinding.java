/*
 * Binds one real-time train item layout, rooted in a RelativeLayout, to typed fields for its text
 * views, icons, containers and separator. inflate creates the item and passes it to bind, which
 * looks up seventeen ids beneath the root in field order. If one is not found, bind throws a
 * NullPointerException naming the first such id; otherwise the private constructor stores the
 * views and getRoot returns the root. No sub-layout bindings are involved, so every field is a
 * plain view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class RealTimeTrainBinding implements ViewBinding {
  private final RelativeLayout root;

  public final TextView arrivalStatus;

  public final ImageView arrow;

  public final TextView changes;

  public final LinearLayout changesContainer;

  public final LinearLayout container;

  public final LinearLayout containerCountdownMinutes;

  public final ImageView countDownIcon;

  public final TextView countDownMinutes;

  public final TextView destination;

  public final TextView expectedDepartureTime;

  public final TextView platform;

  public final TextView realtimeMinutes;

  public final LinearLayout scheduleContainer;

  public final TextView scheduledDepartureTime;

  /**
   * This is typed only as View, so callers get no widget-specific methods on it.
   */
  public final View separator;

  public final TextView status;

  public final LinearLayout statusContainer;

  private RealTimeTrainBinding(RelativeLayout root, TextView arrivalStatus,
      ImageView arrow, TextView changes,
      LinearLayout changesContainer, LinearLayout container,
      LinearLayout containerCountdownMinutes, ImageView countDownIcon,
      TextView countDownMinutes, TextView destination,
      TextView expectedDepartureTime, TextView platform,
      TextView realtimeMinutes, LinearLayout scheduleContainer,
      TextView scheduledDepartureTime, View separator, TextView status,
      LinearLayout statusContainer) {
    this.root = root;
    this.arrivalStatus = arrivalStatus;
    this.arrow = arrow;
    this.changes = changes;
    this.changesContainer = changesContainer;
    this.container = container;
    this.containerCountdownMinutes = containerCountdownMinutes;
    this.countDownIcon = countDownIcon;
    this.countDownMinutes = countDownMinutes;
    this.destination = destination;
    this.expectedDepartureTime = expectedDepartureTime;
    this.platform = platform;
    this.realtimeMinutes = realtimeMinutes;
    this.scheduleContainer = scheduleContainer;
    this.scheduledDepartureTime = scheduledDepartureTime;
    this.separator = separator;
    this.status = status;
    this.statusContainer = statusContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RealTimeTrainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the item root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_real_time_train, parent, false);
    // The item is attached before bind runs, so a failing bind still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups walk rootView's children only, so rootView is never matched itself. It must be a
   * RelativeLayout for the cast in the return statement.
   */
  public static RealTimeTrainBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, so the throw
    // below reports only the first absent view.
    missingId: {
      id = R.id.arrivalStatus;
      TextView arrivalStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStatus == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.changes;
      TextView changes = ViewBindings.findChildViewById(rootView, id);
      if (changes == null) {
        break missingId;
      }

      id = R.id.changesContainer;
      LinearLayout changesContainer = ViewBindings.findChildViewById(rootView, id);
      if (changesContainer == null) {
        break missingId;
      }

      // container's id comes from a different R class than the others. The search matches by int
      // value only, so the layout must use that same value.
      id = com.salesforce.marketingcloud.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerCountdownMinutes;
      LinearLayout containerCountdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (containerCountdownMinutes == null) {
        break missingId;
      }

      id = R.id.countDownIcon;
      ImageView countDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (countDownIcon == null) {
        break missingId;
      }

      id = R.id.countDownMinutes;
      TextView countDownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinutes == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.expectedDepartureTime;
      TextView expectedDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedDepartureTime == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      // The id is realtime_minutes while the field is realtimeMinutes, so the exception names
      // realtime_minutes when this view is absent.
      id = R.id.realtime_minutes;
      TextView realtimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (realtimeMinutes == null) {
        break missingId;
      }

      id = R.id.scheduleContainer;
      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.scheduledDepartureTime;
      TextView scheduledDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDepartureTime == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seventeen lookups succeed. A root of another
      // type fails here with ClassCastException, not the missing-view message.
      return new RealTimeTrainBinding((RelativeLayout) rootView, arrivalStatus, arrow, changes,
          changesContainer, container, containerCountdownMinutes, countDownIcon, countDownMinutes,
          destination, expectedDepartureTime, platform, realtimeMinutes, scheduleContainer,
          scheduledDepartureTime, separator, status, statusContainer);
    }
    // For example, a missing platform view makes this package:id/platform, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
