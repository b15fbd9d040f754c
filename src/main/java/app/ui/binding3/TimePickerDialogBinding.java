/*
 * Inflates the view_dialog_time_picker layout and binds its ScrollView root to seventeen typed
 * fields. These cover arrive-by and leave-at containers, labels and selectors, a date ViewPager
 * with left and right arrows and scroll-pager views, header and info containers with an info text,
 * a messaging banner, and a CustomTimePicker with its container. Both inflate overloads end in
 * bind, which finds the children by id in a fixed order and throws naming the first one absent.
 * Each field is final and set once, so the binding holds the views found at bind time.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selridex.app.ui.timepicker.ui.CustomTimePicker;
import com.selridex.gallania.text.MessagingBanner;
import com.southwesttrains.journeyplanner.R;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout arriveByContainer;

  @NonNull
  public final TextView arriveByLabel;

  /**
   * Typed only as View, so any view class under this id is accepted; the same holds for
   * leaveAtSelector, scrollPagerLeft and scrollPagerRight.
   */
  @NonNull
  public final View arriveBySelector;

  @NonNull
  public final ViewPager datePager;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout leaveAtContainer;

  @NonNull
  public final TextView leaveAtLabel;

  @NonNull
  public final View leaveAtSelector;

  @NonNull
  public final MessagingBanner messagingBanner;

  @NonNull
  public final ImageView pagerLeftArrow;

  @NonNull
  public final ImageView pagerRightArrow;

  @NonNull
  public final View scrollPagerLeft;

  @NonNull
  public final View scrollPagerRight;

  @NonNull
  public final CustomTimePicker timePicker;

  @NonNull
  public final LinearLayout timePickerContainer;

  private TimePickerDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout arriveByContainer, @NonNull TextView arriveByLabel,
      @NonNull View arriveBySelector, @NonNull ViewPager datePager,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout infoContainer,
      @NonNull TextView infoText, @NonNull LinearLayout leaveAtContainer,
      @NonNull TextView leaveAtLabel, @NonNull View leaveAtSelector,
      @NonNull MessagingBanner messagingBanner, @NonNull ImageView pagerLeftArrow,
      @NonNull ImageView pagerRightArrow, @NonNull View scrollPagerLeft,
      @NonNull View scrollPagerRight, @NonNull CustomTimePicker timePicker,
      @NonNull LinearLayout timePickerContainer) {
    this.rootView = rootView;
    this.arriveByContainer = arriveByContainer;
    this.arriveByLabel = arriveByLabel;
    this.arriveBySelector = arriveBySelector;
    this.datePager = datePager;
    this.headerContainer = headerContainer;
    this.infoContainer = infoContainer;
    this.infoText = infoText;
    this.leaveAtContainer = leaveAtContainer;
    this.leaveAtLabel = leaveAtLabel;
    this.leaveAtSelector = leaveAtSelector;
    this.messagingBanner = messagingBanner;
    this.pagerLeftArrow = pagerLeftArrow;
    this.pagerRightArrow = pagerRightArrow;
    this.scrollPagerLeft = scrollPagerLeft;
    this.scrollPagerRight = scrollPagerRight;
    this.timePicker = timePicker;
    this.timePickerContainer = timePickerContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the inflater has no parent from which to derive
    // layout params for the ScrollView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the ScrollView root rather than parent; addView
    // below attaches it when asked, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null ends the block, so only the first
      // missing id is reported even when several are absent.
      id = R.id.arriveByContainer;
      LinearLayout arriveByContainer = ViewBindings.findChildViewById(rootView, id);
      if (arriveByContainer == null) {
        break missingId;
      }

      id = R.id.arriveByLabel;
      TextView arriveByLabel = ViewBindings.findChildViewById(rootView, id);
      if (arriveByLabel == null) {
        break missingId;
      }

      id = R.id.arriveBySelector;
      // For a View-typed target the inferred cast always succeeds, so this lookup fails only when
      // no view has the id.
      View arriveBySelector = ViewBindings.findChildViewById(rootView, id);
      if (arriveBySelector == null) {
        break missingId;
      }

      id = R.id.datePager;
      // ViewPager here is the androidx.viewpager class, so a layout that uses another pager class
      // under datePager fails with a ClassCastException at this line.
      ViewPager datePager = ViewBindings.findChildViewById(rootView, id);
      if (datePager == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.leaveAtContainer;
      LinearLayout leaveAtContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaveAtContainer == null) {
        break missingId;
      }

      id = R.id.leaveAtLabel;
      TextView leaveAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaveAtLabel == null) {
        break missingId;
      }

      id = R.id.leaveAtSelector;
      View leaveAtSelector = ViewBindings.findChildViewById(rootView, id);
      if (leaveAtSelector == null) {
        break missingId;
      }

      id = R.id.messagingBanner;
      MessagingBanner messagingBanner = ViewBindings.findChildViewById(rootView, id);
      if (messagingBanner == null) {
        break missingId;
      }

      id = R.id.pagerLeftArrow;
      ImageView pagerLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (pagerLeftArrow == null) {
        break missingId;
      }

      id = R.id.pagerRightArrow;
      ImageView pagerRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (pagerRightArrow == null) {
        break missingId;
      }

      id = R.id.scrollPagerLeft;
      View scrollPagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerLeft == null) {
        break missingId;
      }

      id = R.id.scrollPagerRight;
      View scrollPagerRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerRight == null) {
        break missingId;
      }

      // Example: if everything but timePicker is present, fifteen lookups succeed, id is left at
      // R.id.timePicker, and timePickerContainer is never looked up before the throw.
      id = R.id.timePicker;
      CustomTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timePickerContainer;
      LinearLayout timePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainer == null) {
        break missingId;
      }

      // The ScrollView cast of the root comes last, so a wrong root type is reported only after
      // all seventeen children have been found.
      return new TimePickerDialogBinding((ScrollView) rootView, arriveByContainer, arriveByLabel,
          arriveBySelector, datePager, headerContainer, infoContainer, infoText, leaveAtContainer,
          leaveAtLabel, leaveAtSelector, messagingBanner, pagerLeftArrow, pagerRightArrow,
          scrollPagerLeft, scrollPagerRight, timePicker, timePickerContainer);
    }
    // The message is built from the resource name of the failing id, of the form
    // package:id/timePicker in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
