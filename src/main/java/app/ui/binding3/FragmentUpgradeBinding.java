/*
 * Gathers typed references to the views of the upgrade layout, whose root is a ConstraintLayout.
 * These are an action button, four dividers, three image-and-text rows, header views, an exit icon
 * and a scroll view. Outward and return journeys each get a Group, a checkbox header and a
 * disabled-message view. inflate creates the tree and calls bind, which finds each id under the
 * root in field order and throws a NullPointerException naming the first one absent. The three
 * extra-info rows are included sub-layouts, each wrapped in its own ImageTextRowBinding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ImageTextRowBinding;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.selridex.gallania.graphicheaders.SecondaryLargeGraphicHeader;
import com.selridex.gallania.headers.SubHeaderCheckboxView;
import com.selridex.gallania.headers.SubHeaderSingleLine;
import com.selridex.gallania.headers.SubHeaderSingleLineSurface;
import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListSummaryCompactView;
import com.southwesttrains.journeyplanner.R;

public final class FragmentUpgradeBinding implements ViewBinding {
  /**
   * getRoot returns this, the same object the caller passed to bind, after the cast at the end of
   * bind.
   */
  private final ConstraintLayout root;

  public final PrimaryButtonSurface actionButton;

  public final ListDividerSurface dividerNormal1;

  public final ListDividerSurface dividerNormal2;

  public final ListDividerSurface dividerNormal3;

  public final ListDividerSurface dividerThick;

  public final LinearLayout extraInfo;

  /**
   * There is one ImageTextRowBinding per included row. The three share a type but wrap different
   * containers, so each field reaches only its own row's views.
   */
  public final ImageTextRowBinding extraInfoLayout1;

  public final ImageTextRowBinding extraInfoLayout2;

  public final ImageTextRowBinding extraInfoLayout3;

  public final SecondaryLargeGraphicHeader graphicHeader;

  public final ImageView iconExit;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references, so toggling it shows or hides that set together.
   */
  public final Group outwardJourney;

  public final SubHeaderCheckboxView outwardJourneyCheckbox;

  public final ListSummaryCompactView outwardJourneyDisabledMessage;

  /**
   * Like outwardJourney, this is a Group whose visibility carries over to the views it lists in
   * the layout.
   */
  public final Group returnJourney;

  public final SubHeaderCheckboxView returnJourneyCheckbox;

  public final ListSummaryCompactView returnJourneyDisabledMessage;

  public final NestedScrollView scrollView;

  public final SubHeaderSingleLine subHeader;

  public final SubHeaderSingleLineSurface title;

  private FragmentUpgradeBinding(ConstraintLayout root,
      PrimaryButtonSurface actionButton,
      ListDividerSurface dividerNormal1,
      ListDividerSurface dividerNormal2,
      ListDividerSurface dividerNormal3,
      ListDividerSurface dividerThick, LinearLayout extraInfo,
      ImageTextRowBinding extraInfoLayout1, ImageTextRowBinding extraInfoLayout2,
      ImageTextRowBinding extraInfoLayout3,
      SecondaryLargeGraphicHeader graphicHeader, ImageView iconExit,
      Group outwardJourney, SubHeaderCheckboxView outwardJourneyCheckbox,
      ListSummaryCompactView outwardJourneyDisabledMessage,
      Group returnJourney, SubHeaderCheckboxView returnJourneyCheckbox,
      ListSummaryCompactView returnJourneyDisabledMessage,
      NestedScrollView scrollView, SubHeaderSingleLine subHeader,
      SubHeaderSingleLineSurface title) {
    this.root = root;
    this.actionButton = actionButton;
    this.dividerNormal1 = dividerNormal1;
    this.dividerNormal2 = dividerNormal2;
    this.dividerNormal3 = dividerNormal3;
    this.dividerThick = dividerThick;
    this.extraInfo = extraInfo;
    this.extraInfoLayout1 = extraInfoLayout1;
    this.extraInfoLayout2 = extraInfoLayout2;
    this.extraInfoLayout3 = extraInfoLayout3;
    this.graphicHeader = graphicHeader;
    this.iconExit = iconExit;
    this.outwardJourney = outwardJourney;
    this.outwardJourneyCheckbox = outwardJourneyCheckbox;
    this.outwardJourneyDisabledMessage = outwardJourneyDisabledMessage;
    this.returnJourney = returnJourney;
    this.returnJourneyCheckbox = returnJourneyCheckbox;
    this.returnJourneyDisabledMessage = returnJourneyDisabledMessage;
    this.scrollView = scrollView;
    this.subHeader = subHeader;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. parent is only used for
    // layout params unless attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only beneath rootView; rootView must itself be a ConstraintLayout for the cast
   * at the end.
   */
  public static FragmentUpgradeBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null result breaks out of this block with id naming the failed lookup. Reaching the return
    // means all twenty views were found.
    missingId: {
      // The id name differs from the field name: a missing action button is reported as btnAction,
      // not actionButton.
      id = R.id.btnAction;
      PrimaryButtonSurface actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dividerNormal1;
      ListDividerSurface dividerNormal1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNormal1 == null) {
        break missingId;
      }

      id = R.id.dividerNormal2;
      ListDividerSurface dividerNormal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNormal2 == null) {
        break missingId;
      }

      id = R.id.dividerNormal3;
      ListDividerSurface dividerNormal3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNormal3 == null) {
        break missingId;
      }

      id = R.id.dividerThick;
      ListDividerSurface dividerThick = ViewBindings.findChildViewById(rootView, id);
      if (dividerThick == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      LinearLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.extraInfoLayout1;
      View extraInfoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout1 == null) {
        break missingId;
      }
      // Each row container is found as a plain View and passed to ImageTextRowBinding.bind right
      // away. So a row lacking one of its inner views throws from that bind before the later rows
      // or graphicHeader are checked.
      ImageTextRowBinding binding_extraInfoLayout1 = ImageTextRowBinding.bind(extraInfoLayout1);

      id = R.id.extraInfoLayout2;
      View extraInfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout2 == null) {
        break missingId;
      }
      ImageTextRowBinding binding_extraInfoLayout2 = ImageTextRowBinding.bind(extraInfoLayout2);

      id = R.id.extraInfoLayout3;
      View extraInfoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout3 == null) {
        break missingId;
      }
      ImageTextRowBinding binding_extraInfoLayout3 = ImageTextRowBinding.bind(extraInfoLayout3);

      id = R.id.graphicHeader;
      SecondaryLargeGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      id = R.id.iconExit;
      ImageView iconExit = ViewBindings.findChildViewById(rootView, id);
      if (iconExit == null) {
        break missingId;
      }

      id = R.id.outwardJourney;
      // A Group is a View in the hierarchy, so the same child search finds it like any other.
      Group outwardJourney = ViewBindings.findChildViewById(rootView, id);
      if (outwardJourney == null) {
        break missingId;
      }

      id = R.id.outwardJourneyCheckbox;
      SubHeaderCheckboxView outwardJourneyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (outwardJourneyCheckbox == null) {
        break missingId;
      }

      id = R.id.outwardJourneyDisabledMessage;
      ListSummaryCompactView outwardJourneyDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (outwardJourneyDisabledMessage == null) {
        break missingId;
      }

      id = R.id.returnJourney;
      Group returnJourney = ViewBindings.findChildViewById(rootView, id);
      if (returnJourney == null) {
        break missingId;
      }

      id = R.id.returnJourneyCheckbox;
      SubHeaderCheckboxView returnJourneyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (returnJourneyCheckbox == null) {
        break missingId;
      }

      id = R.id.returnJourneyDisabledMessage;
      ListSummaryCompactView returnJourneyDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (returnJourneyDisabledMessage == null) {
        break missingId;
      }

      // This id, and the one for title, come from a different R class than the rest.
      // findChildViewById compares only the int value, so the layout must carry that same value
      // for the lookup to succeed.
      id = com.salesforce.marketingcloud.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subHeader;
      SubHeaderSingleLine subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = com.salesforce.marketingcloud.R.id.title;
      SubHeaderSingleLineSurface title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups. A root of another type passes every
      // check and only fails here, with ClassCastException rather than the message below.
      return new FragmentUpgradeBinding((ConstraintLayout) rootView, actionButton, dividerNormal1,
          dividerNormal2, dividerNormal3, dividerThick, extraInfo, binding_extraInfoLayout1,
          binding_extraInfoLayout2, binding_extraInfoLayout3, graphicHeader, iconExit, outwardJourney,
          outwardJourneyCheckbox, outwardJourneyDisabledMessage, returnJourney,
          returnJourneyCheckbox, returnJourneyDisabledMessage, scrollView, subHeader, title);
    }
    // The message is built from id's full resource name, for example package:id/btnAction when the
    // action button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
