/*
 * Exposes the ticket-selection screen's views as typed fields: three radio buttons, a segmented
 * type selector, the ticket list, an empty-state view and its container, and three nested bindings
 * for a progress overlay and two service headers. inflate creates the tree detached, optionally
 * attaches it, and calls bind. bind walks the required ids in a fixed order and breaks out at the
 * first absent one. For each nested section it confirms the subtree exists and then calls that
 * section's own bind, which can throw for its own children before later ids here are checked.
 * rootContainer is the root itself, reached by a cast.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FrameLayoutBinding;
import com.selridex.gallania.listview.ListEmptyView;
import com.selridex.gallania.segmented.SegmentedControl;
import com.southwesttrains.journeyplanner.R;

public final class SelectTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton firstClassRadio;

  @NonNull
  public final RadioButton standardRadio;

  @NonNull
  public final RadioButton stdPremiumRadio;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final FrameLayout emptyViewContainer;

  /**
   * FrameLayoutBinding comes from the app.ui.binding package and is built from the view with id
   * progressOverlay.
   */
  @NonNull
  public final FrameLayoutBinding progressOverlay;

  /**
   * Same object as the private rootView, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Built from the view with id serviceHeaderDateAndPassengerCount.
   */
  @NonNull
  public final ItemHeaderDatePassengerCountBinding serviceHeaderDates;

  @NonNull
  public final ServiceHeaderBinding serviceHeaderStations;

  @NonNull
  public final RecyclerView ticketList;

  /**
   * Bound to the view with id ticketTypeSelectorContainer and typed as a SegmentedControl.
   */
  @NonNull
  public final SegmentedControl ticketTypeSelector;

  private SelectTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton firstClassRadio, @NonNull RadioButton standardRadio,
      @NonNull RadioButton stdPremiumRadio, @NonNull ListEmptyView emptyView,
      @NonNull FrameLayout emptyViewContainer, @NonNull FrameLayoutBinding progressOverlay,
      @NonNull ConstraintLayout rootContainer,
      @NonNull ItemHeaderDatePassengerCountBinding serviceHeaderDates,
      @NonNull ServiceHeaderBinding serviceHeaderStations, @NonNull RecyclerView ticketList,
      @NonNull SegmentedControl ticketTypeSelector) {
    this.rootView = rootView;
    this.firstClassRadio = firstClassRadio;
    this.standardRadio = standardRadio;
    this.stdPremiumRadio = stdPremiumRadio;
    this.emptyView = emptyView;
    this.emptyViewContainer = emptyViewContainer;
    this.progressOverlay = progressOverlay;
    this.rootContainer = rootContainer;
    this.serviceHeaderDates = serviceHeaderDates;
    this.serviceHeaderStations = serviceHeaderStations;
    this.ticketList = ticketList;
    this.ticketTypeSelector = ticketTypeSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The three radio buttons are checked first, so a layout missing choiceStandard reports that
      // id even if later views are also missing.
      id = R.id.choiceFirstClass;
      RadioButton firstClassRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstClassRadio == null) {
        break missingId;
      }

      id = R.id.choiceStandard;
      RadioButton standardRadio = ViewBindings.findChildViewById(rootView, id);
      if (standardRadio == null) {
        break missingId;
      }

      id = R.id.choiceStdPremium;
      RadioButton stdPremiumRadio = ViewBindings.findChildViewById(rootView, id);
      if (stdPremiumRadio == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewContainer;
      FrameLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Looked up as a plain View because only its subtree is typed, by FrameLayoutBinding.bind on
      // the next line.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameLayoutBinding binding_progressOverlay = FrameLayoutBinding.bind(progressOverlay);

      // Cast from the root rather than looked up; a non-ConstraintLayout root throws
      // ClassCastException here, after the earlier lookups have run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.serviceHeaderDateAndPassengerCount;
      View serviceHeaderDates = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderDates == null) {
        break missingId;
      }
      // A missing child inside this header throws from ItemHeaderDatePassengerCountBinding.bind,
      // so serviceHeaderStations and the later ids are then never checked.
      ItemHeaderDatePassengerCountBinding binding_serviceHeaderDates = ItemHeaderDatePassengerCountBinding.bind(serviceHeaderDates);

      id = R.id.serviceHeaderStations;
      View serviceHeaderStations = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderStations == null) {
        break missingId;
      }
      ServiceHeaderBinding binding_serviceHeaderStations = ServiceHeaderBinding.bind(serviceHeaderStations);

      id = R.id.ticketList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.ticketTypeSelectorContainer;
      SegmentedControl ticketTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeSelector == null) {
        break missingId;
      }

      return new SelectTicketBinding((ConstraintLayout) rootView, firstClassRadio, standardRadio,
          stdPremiumRadio, emptyView, emptyViewContainer, binding_progressOverlay, rootContainer,
          binding_serviceHeaderDates, binding_serviceHeaderStations, ticketList, ticketTypeSelector);
    }
    // id names the lookup that broke out of the block, and getResourceName turns it into the text
    // of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
