/*
 * Binds the item_step layout, a RelativeLayout root with twenty-eight child views covering time,
 * title, platform, delay, warnings, line segments, ending and description areas, replacement
 * messaging and a ticket button. inflate creates the tree, and bind finds every child in a fixed
 * order, breaking at the first missing id and throwing a NullPointerException with that id's
 * resource name. Most children are cast to concrete widget types, while four are kept as plain
 * View and so accept any view class. The constructor only stores references, and its parameter
 * order differs from the field order, so callers must follow the signature.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.southwesttrains.journeyplanner.R;

public final class StepItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout busReplacementMessage;

  /**
   * Declared as plain View, so bind applies no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View clickableRealTimeInformation;

  @NonNull
  public final Button ctaTicketsLeg;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final LinearLayout descriptionTextContainer;

  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final RelativeLayout endingContainer;

  /**
   * Typed TextView, so the layout must place a TextView or subclass under endingImage; the same
   * holds for lineImage and startLineImage.
   */
  @NonNull
  public final TextView endingImage;

  @NonNull
  public final TextView expectedTime;

  @NonNull
  public final View lineFirstPart;

  @NonNull
  public final TextView lineImage;

  @NonNull
  public final View lineSecondPart;

  @NonNull
  public final TextView platform;

  @NonNull
  public final ImageView routeNavigationImage;

  @NonNull
  public final TextView startLineImage;

  @NonNull
  public final ImageView transportReplacementIcon;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView warnings;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Parameters are in ASCII alphabetical order of their names, unlike the field declarations,
   * which put transportReplacementIcon, typeImage and warnings before time. Many of them are
   * TextView, so a misplaced argument still compiles and wires the wrong view.
   */
  private StepItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout busReplacementMessage, @NonNull View clickableRealTimeInformation,
      @NonNull Button ctaTicketsLeg, @NonNull TextView delay,
      @NonNull TextView description,
      @NonNull FrameLayout descriptionContainer,
      @NonNull LinearLayout descriptionTextContainer, @NonNull View dummyView,
      @NonNull TextView endTime, @NonNull TextView endTitle,
      @NonNull RelativeLayout endingContainer, @NonNull TextView endingImage,
      @NonNull TextView expectedTime,
      @NonNull View lineFirstPart, @NonNull TextView lineImage,
      @NonNull View lineSecondPart,
      @NonNull TextView platform,
      @NonNull ImageView routeNavigationImage, @NonNull TextView startLineImage,
      @NonNull TextView time, @NonNull LinearLayout timeContainer,
      @NonNull TextView timeStart,
      @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull ImageView transportReplacementIcon,
      @NonNull ImageView typeImage, @NonNull TextView warnings) {
    // Assignments go by name, so field order does not matter here; only the call in bind must
    // follow the parameter list.
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.busReplacementMessage = busReplacementMessage;
    this.clickableRealTimeInformation = clickableRealTimeInformation;
    this.ctaTicketsLeg = ctaTicketsLeg;
    this.delay = delay;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTextContainer = descriptionTextContainer;
    this.dummyView = dummyView;
    this.endTime = endTime;
    this.endTitle = endTitle;
    this.endingContainer = endingContainer;
    this.endingImage = endingImage;
    this.expectedTime = expectedTime;
    this.lineFirstPart = lineFirstPart;
    this.lineImage = lineImage;
    this.lineSecondPart = lineSecondPart;
    this.platform = platform;
    this.routeNavigationImage = routeNavigationImage;
    this.startLineImage = startLineImage;
    this.time = time;
    this.timeStart = timeStart;
    this.timeContainer = timeContainer;
    this.title = title;
    this.titleContainer = titleContainer;
    this.transportReplacementIcon = transportReplacementIcon;
    this.typeImage = typeImage;
    this.warnings = warnings;
  }

  /**
   * Returns the RelativeLayout given to bind, the view a caller places in a list or parent; every
   * child field lies beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root rather than parent; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the block so its value
    // survives the break and names the missing view.
    int id;
    missingId: {
      id = R.id.arrowImage;
      // Lookups run in the order written; with twenty-eight required ids, a layout lacking both
      // delay and warnings reports only delay, and warnings shows up only once delay is present.
      ImageView arrowImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.busReplacementMessage;
      LinearLayout busReplacementMessage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (busReplacementMessage == null) {
        break missingId;
      }

      id = R.id.clickableRealTimeInformation;
      // No cast for this view, nor for dummyView, lineFirstPart and lineSecondPart, so only their
      // presence is checked.
      View clickableRealTimeInformation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clickableRealTimeInformation == null) {
        break missingId;
      }

      id = R.id.ctaTicketsLeg;
      Button ctaTicketsLeg = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctaTicketsLeg == null) {
        break missingId;
      }

      id = R.id.delay;
      TextView delay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      // descriptionContainer and descriptionTextContainer are cast to different types, FrameLayout
      // and LinearLayout, and each cast must match what the layout holds.
      FrameLayout descriptionContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTextContainer;
      LinearLayout descriptionTextContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextContainer == null) {
        break missingId;
      }

      id = R.id.dummyView;
      View dummyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTitle;
      TextView endTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.endingContainer;
      RelativeLayout endingContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endingContainer == null) {
        break missingId;
      }

      id = R.id.endingImage;
      // The cast to TextView throws ClassCastException if an ImageView sits under this id, and
      // that failure bypasses the missing-view message below.
      TextView endingImage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endingImage == null) {
        break missingId;
      }

      id = R.id.expectedTime;
      TextView expectedTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expectedTime == null) {
        break missingId;
      }

      id = R.id.lineFirstPart;
      View lineFirstPart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineFirstPart == null) {
        break missingId;
      }

      id = R.id.lineImage;
      TextView lineImage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineSecondPart;
      View lineSecondPart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineSecondPart == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.routeNavigationImage;
      ImageView routeNavigationImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeNavigationImage == null) {
        break missingId;
      }

      id = R.id.startLineImage;
      TextView startLineImage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startLineImage == null) {
        break missingId;
      }

      // This id and the one for title are taken from another package's R class rather than the
      // app's, so the lookup succeeds only if a child carries that constant's integer value.
      id = com.salesforce.marketingcloud.R.id.time;
      TextView time = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // timeContainer is found after time and before timeStart, matching the constructor's
      // parameter order rather than the field order.
      id = R.id.timeContainer;
      LinearLayout timeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeStart;
      TextView timeStart = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = com.salesforce.marketingcloud.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.transportReplacementIcon;
      ImageView transportReplacementIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (transportReplacementIcon == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Last required lookup; passing it means every child id resolved beneath rootView.
      id = R.id.warnings;
      TextView warnings = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // Twenty-nine arguments, the root first, passed in the constructor's parameter order; the
      // RelativeLayout cast of the root happens only here, after every child was found.
      return new StepItemBinding((RelativeLayout) rootView, arrowImage, busReplacementMessage,
          clickableRealTimeInformation, ctaTicketsLeg, delay, description,
          descriptionContainer, descriptionTextContainer, dummyView, endTime, endTitle,
          endingContainer, endingImage, expectedTime, lineFirstPart, lineImage,
          lineSecondPart, platform, routeNavigationImage, startLineImage, time,
          timeContainer, timeStart, title, titleContainer, transportReplacementIcon,
          typeImage, warnings);
    }
    // Reached only through a break; getResourceName turns the stored integer into a
    // package:type/entry string for the message, and itself throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
