/*
 * Binds the journey-summary item layout, rooted at a RelativeLayout, to twenty-four typed child
 * views for stations, times, line parts, description, replacement and warning areas. inflate
 * creates the root with layout params from an optional parent, adds it to the parent only when
 * asked, and passes it to bind. bind finds every child by id in a fixed order and stops at the
 * first miss, throwing a NullPointerException that names that id. There is no inflate overload
 * without a parent, so callers pass null and false themselves.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalneTorItemBinding implements ViewBinding {
  /**
   * Every public field is final and is set once in the constructor, so a binding keeps pointing at
   * the views found when bind ran. Those views can still be changed, but they cannot be replaced.
   */
  @NonNull
  public final TextView arrivalStation;

  /**
   * The field type is enforced at bind time. findChildViewById returns a generic type, so a view
   * of another class under this id fails with ClassCastException where it is assigned in bind.
   */
  @NonNull
  public final LinearLayout busReplacementMessage;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final LinearLayout descriptionTextContainer;

  /**
   * dummyView, lineFirstPart, lineSecondPart and realTimeInformation are plain View fields, so the
   * layout may use any view class under those ids.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout endingContainer;

  @NonNull
  public final ImageView endingImage;

  @NonNull
  public final TextView expectedTime;

  @NonNull
  public final View lineFirstPart;

  /**
   * lineImage and startLineImage are typed TextView, so the layout must declare TextView instances
   * or subclasses under these ids, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView lineImage;

  @NonNull
  public final View lineSecondPart;

  @NonNull
  public final TextView previousTime;

  @NonNull
  public final View realTimeInformation;

  @NonNull
  public final TextView startLineImage;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView transportReplacementIcon;

  @NonNull
  public final TextView travelDescription;

  @NonNull
  public final TextView travelInformation;

  @NonNull
  public final TextView travelTime;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView warnings;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only non-null
   * views.
   */
  private GalneTorItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrivalStation, @NonNull LinearLayout busReplacementMessage,
      @NonNull TextView departureStation, @NonNull FrameLayout descriptionContainer,
      @NonNull LinearLayout descriptionTextContainer, @NonNull View dummyView, @NonNull TextView endTime,
      @NonNull RelativeLayout endingContainer, @NonNull ImageView endingImage,
      @NonNull TextView expectedTime, @NonNull View lineFirstPart, @NonNull TextView lineImage,
      @NonNull View lineSecondPart, @NonNull TextView previousTime, @NonNull View realTimeInformation,
      @NonNull TextView startLineImage, @NonNull LinearLayout timeContainer,
      @NonNull LinearLayout titleContainer, @NonNull ImageView transportReplacementIcon,
      @NonNull TextView travelDescription, @NonNull TextView travelInformation,
      @NonNull TextView travelTime, @NonNull ImageView typeImage, @NonNull TextView warnings) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.busReplacementMessage = busReplacementMessage;
    this.departureStation = departureStation;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTextContainer = descriptionTextContainer;
    this.dummyView = dummyView;
    this.endTime = endTime;
    this.endingContainer = endingContainer;
    this.endingImage = endingImage;
    this.expectedTime = expectedTime;
    this.lineFirstPart = lineFirstPart;
    this.lineImage = lineImage;
    this.lineSecondPart = lineSecondPart;
    this.previousTime = previousTime;
    this.realTimeInformation = realTimeInformation;
    this.startLineImage = startLineImage;
    this.timeContainer = timeContainer;
    this.titleContainer = titleContainer;
    this.transportReplacementIcon = transportReplacementIcon;
    this.travelDescription = travelDescription;
    this.travelInformation = travelInformation;
    this.travelTime = travelTime;
    this.typeImage = typeImage;
    this.warnings = warnings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This field is declared after getRoot, but like the other final fields it is assigned once in
   * the constructor, so its position in the class changes nothing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static GalneTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. When it is given, the inflater uses it only to build the root's
    // layout params, because attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_journey_summary, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalneTorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to one shared error path after the block, with
    // id holding the id that failed.
    missingId: {
      id = R.id.arrivalStation;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.busReplacementMessage;
      LinearLayout busReplacementMessage = ViewBindings.findChildViewById(rootView, id);
      if (busReplacementMessage == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTextContainer;
      LinearLayout descriptionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextContainer == null) {
        break missingId;
      }

      // Every view here is required, including dummyView; if it is missing, bind throws just as
      // for any other view.
      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endingContainer;
      RelativeLayout endingContainer = ViewBindings.findChildViewById(rootView, id);
      if (endingContainer == null) {
        break missingId;
      }

      id = R.id.endingImage;
      ImageView endingImage = ViewBindings.findChildViewById(rootView, id);
      if (endingImage == null) {
        break missingId;
      }

      id = R.id.expectedTime;
      TextView expectedTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedTime == null) {
        break missingId;
      }

      id = R.id.lineFirstPart;
      View lineFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstPart == null) {
        break missingId;
      }

      id = R.id.lineImage;
      TextView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineSecondPart;
      View lineSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (lineSecondPart == null) {
        break missingId;
      }

      id = R.id.previousTime;
      TextView previousTime = ViewBindings.findChildViewById(rootView, id);
      if (previousTime == null) {
        break missingId;
      }

      // realTimeInformation is bound as a plain View, so only a missing id can fail this step,
      // never a wrong view class.
      id = R.id.realTimeInformation;
      View realTimeInformation = ViewBindings.findChildViewById(rootView, id);
      if (realTimeInformation == null) {
        break missingId;
      }

      id = R.id.startLineImage;
      TextView startLineImage = ViewBindings.findChildViewById(rootView, id);
      if (startLineImage == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.transportReplacementIcon;
      ImageView transportReplacementIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportReplacementIcon == null) {
        break missingId;
      }

      id = R.id.travelDescription;
      TextView travelDescription = ViewBindings.findChildViewById(rootView, id);
      if (travelDescription == null) {
        break missingId;
      }

      id = R.id.travelInformation;
      TextView travelInformation = ViewBindings.findChildViewById(rootView, id);
      if (travelInformation == null) {
        break missingId;
      }

      id = R.id.travelTime;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // warnings is looked up last, so it is checked only after the other twenty-three succeed. If
      // both arrivalStation and warnings are missing, the message names arrivalStation, the one
      // that comes first.
      id = R.id.warnings;
      TextView warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException, not the missing-view exception.
      return new GalneTorItemBinding((RelativeLayout) rootView, arrivalStation,
          busReplacementMessage, departureStation, descriptionContainer, descriptionTextContainer,
          dummyView, endTime, endingContainer, endingImage, expectedTime, lineFirstPart, lineImage,
          lineSecondPart, previousTime, realTimeInformation, startLineImage, timeContainer,
          titleContainer, transportReplacementIcon, travelDescription, travelInformation, travelTime,
          typeImage, warnings);
    }
    // The message ends with the full resource name, in a form like "<package>:id/warnings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
