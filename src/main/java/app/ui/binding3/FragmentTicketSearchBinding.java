package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.base.ViewBinding;
import app.ui.binding.base.ViewBindings;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers;
import com.southwesttrains.journeyplanner.R;
import com.southwesttrains.journeyplanner.R.ViewIds;

/**
 * Holds a typed reference to every view in the fragment_ticket_search layout that this screen
 * uses. All fields are final and non-null once built, because bind() throws rather than return a
 * partial binding. Instances come only from inflate() or bind(), since the constructor is private.
 */
public final class FragmentTicketSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animationLayout;

  @NonNull
  public final ActionButtonBinding bottomButtonOverlay;

  @NonNull
  public final CheckBox checkboxSeasonAnnual;

  @NonNull
  public final CheckBox checkboxSeasonMonthly;

  @NonNull
  public final CheckBox checkboxSeasonWeekly;

  @NonNull
  public final ConstraintLayout containerAddBraroza;

  @NonNull
  public final ConstraintLayout containerFilterCurrentOperator;

  @NonNull
  public final ConstraintLayout containerFilterDirectTrains;

  @NonNull
  public final ConstraintLayout containerFilterFirstClass;

  @NonNull
  public final LinearLayout containerInner;

  @NonNull
  public final ConstraintLayout containerJcpTravelDiscountCard;

  @NonNull
  public final ConstraintLayout containerOuter;

  @NonNull
  public final ConstraintLayout containerOutwardStartDate;

  @NonNull
  public final ConstraintLayout containerPromoCode;

  @NonNull
  public final ConstraintLayout containerPromoCodeAvanti;

  @NonNull
  public final ConstraintLayout containerReturnDate;

  @NonNull
  public final ConstraintLayout containerSeasonChildTicket;

  @NonNull
  public final ConstraintLayout containerSeasonGarvoria1617;

  @NonNull
  public final ConstraintLayout containerSeasonTicketTypes;

  @NonNull
  public final LinearLayout containerSeeMoreContent;

  @NonNull
  public final ConstraintLayout containerSeeMoreLabel;

  @NonNull
  public final LinearLayout containerSeeMoreSection;

  @NonNull
  public final TextView expiryDate1617;

  @NonNull
  public final ConstraintLayout expiryDateContainer1617;

  @NonNull
  public final TextView expiryDateLabel1617;

  @NonNull
  public final ImageView expiryIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayoutBinding progressOverlay;

  @NonNull
  public final TextView seasonGarvoria1617;

  @NonNull
  public final SwitchCompat switchFilterCurrentOperator;

  @NonNull
  public final SwitchCompat switchFilterDirectTrains;

  @NonNull
  public final SwitchCompat switchJcpTravelDiscountCard;

  @NonNull
  public final SwitchCompat switchSeasonChildTicket;

  @NonNull
  public final SwitchCompat switchSeasonGarvoria1617;

  @NonNull
  public final SwitchCompat switchFilterFirstClass;

  @NonNull
  public final TextView textAddBrarozaValue;

  @NonNull
  public final TextView textOutwardStartDateLabel;

  @NonNull
  public final TextView textOutwardStartDateValue;

  @NonNull
  public final TextView textPromoCodeValue;

  @NonNull
  public final TextView textPromoCodeValueAvanti;

  @NonNull
  public final TextView textReturnDateValue;

  @NonNull
  public final TextView textSeeMoreLabel;

  @NonNull
  public final TicketTypeButtonsBinding typeButtons;

  @NonNull
  public final PassengerSteppers viewPassengerChooser;

  @NonNull
  public final LinearLayout viewBrarozaList;

  @NonNull
  public final JourneySearchBinding viewSearchJourney;

  /**
   * Takes the views already found by bind(), with included layouts passed as their own binding
   * objects rather than raw views. The argument order must match the call at the end of bind().
   */
  private FragmentTicketSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animationLayout, @NonNull ActionButtonBinding bottomButtonOverlay,
      @NonNull CheckBox checkboxSeasonAnnual, @NonNull CheckBox checkboxSeasonMonthly,
      @NonNull CheckBox checkboxSeasonWeekly, @NonNull ConstraintLayout containerAddBraroza,
      @NonNull ConstraintLayout containerFilterCurrentOperator,
      @NonNull ConstraintLayout containerFilterDirectTrains,
      @NonNull ConstraintLayout containerFilterFirstClass, @NonNull LinearLayout containerInner,
      @NonNull ConstraintLayout containerJcpTravelDiscountCard,
      @NonNull ConstraintLayout containerOuter, @NonNull ConstraintLayout containerOutwardStartDate,
      @NonNull ConstraintLayout containerPromoCode,
      @NonNull ConstraintLayout containerPromoCodeAvanti,
      @NonNull ConstraintLayout containerReturnDate,
      @NonNull ConstraintLayout containerSeasonChildTicket,
      @NonNull ConstraintLayout containerSeasonGarvoria1617,
      @NonNull ConstraintLayout containerSeasonTicketTypes,
      @NonNull LinearLayout containerSeeMoreContent, @NonNull ConstraintLayout containerSeeMoreLabel,
      @NonNull LinearLayout containerSeeMoreSection, @NonNull TextView expiryDate1617,
      @NonNull ConstraintLayout expiryDateContainer1617, @NonNull TextView expiryDateLabel1617,
      @NonNull ImageView expiryIcon, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayoutBinding progressOverlay, @NonNull TextView seasonGarvoria1617,
      @NonNull SwitchCompat switchFilterCurrentOperator,
      @NonNull SwitchCompat switchFilterDirectTrains,
      @NonNull SwitchCompat switchJcpTravelDiscountCard,
      @NonNull SwitchCompat switchSeasonChildTicket,
      @NonNull SwitchCompat switchSeasonGarvoria1617, @NonNull SwitchCompat switchFilterFirstClass,
      @NonNull TextView textAddBrarozaValue, @NonNull TextView textOutwardStartDateLabel,
      @NonNull TextView textOutwardStartDateValue, @NonNull TextView textPromoCodeValue,
      @NonNull TextView textPromoCodeValueAvanti, @NonNull TextView textReturnDateValue,
      @NonNull TextView textSeeMoreLabel, @NonNull TicketTypeButtonsBinding typeButtons,
      @NonNull PassengerSteppers viewPassengerChooser, @NonNull LinearLayout viewBrarozaList,
      @NonNull JourneySearchBinding viewSearchJourney) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.bottomButtonOverlay = bottomButtonOverlay;
    this.checkboxSeasonAnnual = checkboxSeasonAnnual;
    this.checkboxSeasonMonthly = checkboxSeasonMonthly;
    this.checkboxSeasonWeekly = checkboxSeasonWeekly;
    this.containerAddBraroza = containerAddBraroza;
    this.containerFilterCurrentOperator = containerFilterCurrentOperator;
    this.containerFilterDirectTrains = containerFilterDirectTrains;
    this.containerFilterFirstClass = containerFilterFirstClass;
    this.containerInner = containerInner;
    this.containerJcpTravelDiscountCard = containerJcpTravelDiscountCard;
    this.containerOuter = containerOuter;
    this.containerOutwardStartDate = containerOutwardStartDate;
    this.containerPromoCode = containerPromoCode;
    this.containerPromoCodeAvanti = containerPromoCodeAvanti;
    this.containerReturnDate = containerReturnDate;
    this.containerSeasonChildTicket = containerSeasonChildTicket;
    this.containerSeasonGarvoria1617 = containerSeasonGarvoria1617;
    this.containerSeasonTicketTypes = containerSeasonTicketTypes;
    this.containerSeeMoreContent = containerSeeMoreContent;
    this.containerSeeMoreLabel = containerSeeMoreLabel;
    this.containerSeeMoreSection = containerSeeMoreSection;
    this.expiryDate1617 = expiryDate1617;
    this.expiryDateContainer1617 = expiryDateContainer1617;
    this.expiryDateLabel1617 = expiryDateLabel1617;
    this.expiryIcon = expiryIcon;
    this.nestedScrollView = nestedScrollView;
    this.progressOverlay = progressOverlay;
    this.seasonGarvoria1617 = seasonGarvoria1617;
    this.switchFilterCurrentOperator = switchFilterCurrentOperator;
    this.switchFilterDirectTrains = switchFilterDirectTrains;
    this.switchJcpTravelDiscountCard = switchJcpTravelDiscountCard;
    this.switchSeasonChildTicket = switchSeasonChildTicket;
    this.switchSeasonGarvoria1617 = switchSeasonGarvoria1617;
    this.switchFilterFirstClass = switchFilterFirstClass;
    this.textAddBrarozaValue = textAddBrarozaValue;
    this.textOutwardStartDateLabel = textOutwardStartDateLabel;
    this.textOutwardStartDateValue = textOutwardStartDateValue;
    this.textPromoCodeValue = textPromoCodeValue;
    this.textPromoCodeValueAvanti = textPromoCodeValueAvanti;
    this.textReturnDateValue = textReturnDateValue;
    this.textSeeMoreLabel = textSeeMoreLabel;
    this.typeButtons = typeButtons;
    this.viewPassengerChooser = viewPassengerChooser;
    this.viewBrarozaList = viewBrarozaList;
    this.viewSearchJourney = viewSearchJourney;
  }

  /**
   * Returns the root of the inflated layout, the same ConstraintLayout that bind() received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so the parent is used only to work out the
   * root's layout params. The root is added by hand afterwards, which means bind() always gets the
   * layout root itself. With true, inflate() would return the parent instead.
   */
  @NonNull
  public static FragmentTicketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_search, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException here, so callers that
    // pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id and wraps the result. If any id is missing, it
   * throws a NullPointerException naming the first missing id in lookup order. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException. Each lookup is also cast
   * to its field's type, so a view whose class differs from the declared type fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentTicketSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the failed lookup, which the code after
    // the block uses for the message. The normal path always returns from inside the block, so
    // reaching the code after it means a view was missing.
    missingId: {
      id = ViewIds.animationLayout;
      LinearLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      // This is an included layout. The raw view is checked for null first, and only then handed
      // to ActionButtonBinding.bind, which validates its own children.
      id = ViewIds.bottomButtonOverlay;
      View bottomButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonOverlay == null) {
        break missingId;
      }
      // A missing view inside the included layout is reported by ActionButtonBinding.bind with its
      // own message, not by this method.
      ActionButtonBinding bottomButtonOverlayBinding = ActionButtonBinding.bind(bottomButtonOverlay);

      id = ViewIds.checkboxSeasonAnnual;
      CheckBox checkboxSeasonAnnual = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonAnnual == null) {
        break missingId;
      }

      id = ViewIds.checkboxSeasonMonthly;
      CheckBox checkboxSeasonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonMonthly == null) {
        break missingId;
      }

      id = ViewIds.checkboxSeasonWeekly;
      CheckBox checkboxSeasonWeekly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonWeekly == null) {
        break missingId;
      }

      id = ViewIds.containerAddBraroza;
      ConstraintLayout containerAddBraroza = ViewBindings.findChildViewById(rootView, id);
      if (containerAddBraroza == null) {
        break missingId;
      }

      id = ViewIds.containerFilterCurrentOperator;
      ConstraintLayout containerFilterCurrentOperator = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterCurrentOperator == null) {
        break missingId;
      }

      id = ViewIds.containerFilterDirectTrains;
      ConstraintLayout containerFilterDirectTrains = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterDirectTrains == null) {
        break missingId;
      }

      id = ViewIds.containerFilterFirstClass;
      ConstraintLayout containerFilterFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterFirstClass == null) {
        break missingId;
      }

      id = ViewIds.containerInner;
      LinearLayout containerInner = ViewBindings.findChildViewById(rootView, id);
      if (containerInner == null) {
        break missingId;
      }

      id = ViewIds.containerJcpTravelDiscountCard;
      ConstraintLayout containerJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (containerJcpTravelDiscountCard == null) {
        break missingId;
      }

      id = ViewIds.containerOuter;
      ConstraintLayout containerOuter = ViewBindings.findChildViewById(rootView, id);
      if (containerOuter == null) {
        break missingId;
      }

      id = ViewIds.containerOutwardStartDate;
      ConstraintLayout containerOutwardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (containerOutwardStartDate == null) {
        break missingId;
      }

      id = ViewIds.containerPromoCode;
      ConstraintLayout containerPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCode == null) {
        break missingId;
      }

      id = ViewIds.containerPromoCodeAvanti;
      ConstraintLayout containerPromoCodeAvanti = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCodeAvanti == null) {
        break missingId;
      }

      id = ViewIds.containerReturnDate;
      ConstraintLayout containerReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (containerReturnDate == null) {
        break missingId;
      }

      id = ViewIds.containerSeasonChildTicket;
      ConstraintLayout containerSeasonChildTicket = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonChildTicket == null) {
        break missingId;
      }

      id = ViewIds.containerSeasonGarvoria1617;
      ConstraintLayout containerSeasonGarvoria1617 = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonGarvoria1617 == null) {
        break missingId;
      }

      id = ViewIds.containerSeasonTicketTypes;
      ConstraintLayout containerSeasonTicketTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonTicketTypes == null) {
        break missingId;
      }

      id = ViewIds.containerSeeMoreContent;
      LinearLayout containerSeeMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreContent == null) {
        break missingId;
      }

      id = ViewIds.containerSeeMoreLabel;
      ConstraintLayout containerSeeMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreLabel == null) {
        break missingId;
      }

      id = ViewIds.containerSeeMoreSection;
      LinearLayout containerSeeMoreSection = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreSection == null) {
        break missingId;
      }

      id = ViewIds.expiryDate1617;
      TextView expiryDate1617 = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate1617 == null) {
        break missingId;
      }

      id = ViewIds.expiryDateContainer1617;
      ConstraintLayout expiryDateContainer1617 = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateContainer1617 == null) {
        break missingId;
      }

      id = ViewIds.expiryDateLabel1617;
      TextView expiryDateLabel1617 = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel1617 == null) {
        break missingId;
      }

      id = ViewIds.expiryIcon;
      ImageView expiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiryIcon == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Another included layout. It is checked for null here, then bound by its own binding class.
      id = ViewIds.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameLayoutBinding progressOverlayBinding = FrameLayoutBinding.bind(progressOverlay);

      id = ViewIds.seasonGarvoria1617;
      TextView seasonGarvoria1617 = ViewBindings.findChildViewById(rootView, id);
      if (seasonGarvoria1617 == null) {
        break missingId;
      }

      id = ViewIds.switchFilterCurrentOperator;
      SwitchCompat switchFilterCurrentOperator = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterCurrentOperator == null) {
        break missingId;
      }

      id = ViewIds.switchFilterDirectTrains;
      SwitchCompat switchFilterDirectTrains = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterDirectTrains == null) {
        break missingId;
      }

      id = ViewIds.switchJcpTravelDiscountCard;
      SwitchCompat switchJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (switchJcpTravelDiscountCard == null) {
        break missingId;
      }

      id = ViewIds.switchSeasonChildTicket;
      SwitchCompat switchSeasonChildTicket = ViewBindings.findChildViewById(rootView, id);
      if (switchSeasonChildTicket == null) {
        break missingId;
      }

      id = ViewIds.switchSeasonGarvoria1617;
      SwitchCompat switchSeasonGarvoria1617 = ViewBindings.findChildViewById(rootView, id);
      if (switchSeasonGarvoria1617 == null) {
        break missingId;
      }

      // The resource id name is spelled differently from the field switchFilterFirstClass. Error
      // messages show the resource spelling, so keep the two apart when renaming either.
      id = ViewIds.switchfilterFirstClass;
      SwitchCompat switchFilterFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterFirstClass == null) {
        break missingId;
      }

      id = ViewIds.textAddBrarozaValue;
      TextView textAddBrarozaValue = ViewBindings.findChildViewById(rootView, id);
      if (textAddBrarozaValue == null) {
        break missingId;
      }

      id = ViewIds.textOutwardStartDateLabel;
      TextView textOutwardStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOutwardStartDateLabel == null) {
        break missingId;
      }

      id = ViewIds.textOutwardStartDateValue;
      TextView textOutwardStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textOutwardStartDateValue == null) {
        break missingId;
      }

      id = ViewIds.textPromoCodeValue;
      TextView textPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (textPromoCodeValue == null) {
        break missingId;
      }

      id = ViewIds.textPromoCodeValueAvanti;
      TextView textPromoCodeValueAvanti = ViewBindings.findChildViewById(rootView, id);
      if (textPromoCodeValueAvanti == null) {
        break missingId;
      }

      id = ViewIds.textReturnDateValue;
      TextView textReturnDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textReturnDateValue == null) {
        break missingId;
      }

      id = ViewIds.textSeeMoreLabel;
      TextView textSeeMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMoreLabel == null) {
        break missingId;
      }

      // Included layout, bound through TicketTypeButtonsBinding after the null check.
      id = ViewIds.typeButtons;
      View typeButtons = ViewBindings.findChildViewById(rootView, id);
      if (typeButtons == null) {
        break missingId;
      }
      TicketTypeButtonsBinding typeButtonsBinding = TicketTypeButtonsBinding.bind(typeButtons);

      // A custom view class. The lookup is cast straight to PassengerSteppers, so the layout must
      // declare that exact class or a subclass.
      id = ViewIds.viewPassengerChooser;
      PassengerSteppers viewPassengerChooser = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerChooser == null) {
        break missingId;
      }

      id = ViewIds.viewBrarozaList;
      LinearLayout viewBrarozaList = ViewBindings.findChildViewById(rootView, id);
      if (viewBrarozaList == null) {
        break missingId;
      }

      // Included layout, bound through JourneySearchBinding. This is the last lookup, so adding a
      // view after it only changes which id gets reported when several are missing.
      id = ViewIds.viewSearchJourney;
      View viewSearchJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchJourney == null) {
        break missingId;
      }
      JourneySearchBinding viewSearchJourneyBinding = JourneySearchBinding.bind(viewSearchJourney);

      // Every local here is non-null, because each one was checked before reaching this point. The
      // cast is the only check that the root is a ConstraintLayout.
      return new FragmentTicketSearchBinding((ConstraintLayout) rootView, animationLayout,
          bottomButtonOverlayBinding, checkboxSeasonAnnual, checkboxSeasonMonthly,
          checkboxSeasonWeekly, containerAddBraroza, containerFilterCurrentOperator,
          containerFilterDirectTrains, containerFilterFirstClass, containerInner,
          containerJcpTravelDiscountCard, containerOuter, containerOutwardStartDate,
          containerPromoCode, containerPromoCodeAvanti, containerReturnDate,
          containerSeasonChildTicket, containerSeasonGarvoria1617, containerSeasonTicketTypes,
          containerSeeMoreContent, containerSeeMoreLabel, containerSeeMoreSection, expiryDate1617,
          expiryDateContainer1617, expiryDateLabel1617, expiryIcon, nestedScrollView,
          progressOverlayBinding, seasonGarvoria1617, switchFilterCurrentOperator,
          switchFilterDirectTrains, switchJcpTravelDiscountCard, switchSeasonChildTicket,
          switchSeasonGarvoria1617, switchFilterFirstClass, textAddBrarozaValue,
          textOutwardStartDateLabel, textOutwardStartDateValue, textPromoCodeValue,
          textPromoCodeValueAvanti, textReturnDateValue, textSeeMoreLabel, typeButtonsBinding,
          viewPassengerChooser, viewBrarozaList, viewSearchJourneyBinding);
    }
    // getResourceName returns the full name in package:type/entry form. It throws
    // Resources.NotFoundException if id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
