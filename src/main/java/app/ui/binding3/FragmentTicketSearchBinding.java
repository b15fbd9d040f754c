/*
 * Gives typed access to the views of the ticket search layout. Each field holds either one view
 * found by id, or a nested binding for an included sub-layout. inflate creates the view tree from
 * the layout resource, optionally adds it to a parent, then hands the root to bind; bind can also
 * be called on a tree that already exists. bind looks the ids up one after another in field order
 * and stops at the first that finds nothing, throwing a NullPointerException that names that id.
 * Only when every lookup succeeds does it call the private constructor, which just stores the
 * references.
 */
package app.ui.binding3;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.southwesttrains.journeyplanner.R;

/**
 * The views of the ticket search form (fragment_ticket_search) that TicketSearchFragment reads.
 */
public final class FragmentTicketSearchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Unlike every other field it is not found by id: it
   * is the very view handed to bind, cast to FrameLayout at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found with the same descendant search as the rest, so this id must belong to a view below the
   * root; the root's own id would not match.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The scroll view and this content layout are looked up separately, so the binding does not
   * depend on one sitting directly inside the other.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout containerOptions;

  /**
   * Container fields are separate lookups from the text or control inside them. This class sets no
   * visibility, listener or text on any view, so all such behaviour lives outside the binding.
   */
  @NonNull
  public final LinearLayout containerOutwardDate;

  @NonNull
  public final TextView textOutwardDateLabel;

  @NonNull
  public final TextView textOutwardDate;

  /**
   * The return-date row is required like any other field: bind throws if the layout omits it,
   * whatever the search being made.
   */
  @NonNull
  public final LinearLayout containerReturnDate;

  @NonNull
  public final TextView textReturnDate;

  @NonNull
  public final LinearLayout containerSeasonTicketTypes;

  /**
   * Three independent CheckBox fields; nothing in this class makes them mutually exclusive or
   * reads their checked state.
   */
  @NonNull
  public final CheckBox checkboxSeasonWeekly;

  @NonNull
  public final CheckBox checkboxSeasonMonthly;

  @NonNull
  public final CheckBox checkboxSeasonAnnual;

  @NonNull
  public final LinearLayout containerSeasonOption;

  /**
   * SwitchCompat is the AppCompat class, so the layout must declare this view as SwitchCompat or a
   * subclass; a view of another switch class with this id fails the cast in bind.
   */
  @NonNull
  public final SwitchCompat switchSeasonOption;

  @NonNull
  public final LinearLayout containerExpiryDateOption;

  @NonNull
  public final SwitchCompat switchExpiryDate;

  /**
   * Looked up by the id of exactly the same name, digits included.
   */
  @NonNull
  public final LinearLayout expiryDateContainer1617;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final LinearLayout containerJcpTravelDiscountCard;

  @NonNull
  public final SwitchCompat switchJcpTravelDiscountCard;

  /**
   * A custom view class rather than an included layout, so it is found and cast directly like the
   * platform widgets instead of being wrapped in a nested binding.
   */
  @NonNull
  public final PassengerSteppers passengerSteppers;

  @NonNull
  public final LinearLayout containerBraroza;

  @NonNull
  public final TextView textBraroza;

  /**
   * A LinearLayout like the containers around it; the binding gives no typed access to any
   * children added to it at run time.
   */
  @NonNull
  public final LinearLayout brarozaList;

  @NonNull
  public final LinearLayout containerPromoCode;

  @NonNull
  public final TextView textPromoCode;

  /**
   * containerSeeMore, containerSeeMoreLabel and containerSeeMoreContent are three separate
   * lookups, each matched anywhere below the root, so the binding does not depend on how the
   * layout nests them.
   */
  @NonNull
  public final LinearLayout containerSeeMore;

  @NonNull
  public final LinearLayout containerSeeMoreLabel;

  @NonNull
  public final TextView textSeeMore;

  @NonNull
  public final LinearLayout containerSeeMoreContent;

  /**
   * A second promo-code row with its own container and text fields, bound independently of
   * containerPromoCode and textPromoCode.
   */
  @NonNull
  public final LinearLayout containerPromoCodeAvanti;

  @NonNull
  public final TextView textPromoCodeAvanti;

  /**
   * The three filter rows each pair a LinearLayout container with a SwitchCompat; this class keeps
   * no copy of any switch's checked state.
   */
  @NonNull
  public final LinearLayout containerFilterCurrentOperator;

  @NonNull
  public final SwitchCompat switchFilterCurrentOperator;

  @NonNull
  public final LinearLayout containerFilterDirectTrains;

  @NonNull
  public final SwitchCompat switchFilterDirectTrains;

  @NonNull
  public final LinearLayout containerFilterFirstClass;

  @NonNull
  public final SwitchCompat switchFilterFirstClass;

  /**
   * A nested binding, not a view: bind finds the included layout's root by this id and passes that
   * root to JourneySearchBinding.bind, storing the result here.
   */
  @NonNull
  public final JourneySearchBinding viewSearchJourney;

  /**
   * Like viewSearchJourney, a nested binding built from the included root found by this id.
   */
  @NonNull
  public final TicketTypeButtonsBinding ticketTypeButtons;

  @NonNull
  public final SearchButtonBinding layoutSearchButton;

  /**
   * Written with its full package name because this binding class lives in app.ui.binding rather
   * than this package and the file has no import for it.
   */
  @NonNull
  public final app.ui.binding.FrameLayoutBinding progressOverlay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments are positional and many share a type, such as the runs of LinearLayout and
   * TextView, so the call in bind must list them in exactly this order. Swapping two same-typed
   * arguments still compiles and silently binds the wrong view to a field.
   */
  private FragmentTicketSearchBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout containerOptions, @NonNull LinearLayout containerOutwardDate, @NonNull TextView textOutwardDateLabel, @NonNull TextView textOutwardDate, @NonNull LinearLayout containerReturnDate, @NonNull TextView textReturnDate, @NonNull LinearLayout containerSeasonTicketTypes, @NonNull CheckBox checkboxSeasonWeekly, @NonNull CheckBox checkboxSeasonMonthly, @NonNull CheckBox checkboxSeasonAnnual, @NonNull LinearLayout containerSeasonOption, @NonNull SwitchCompat switchSeasonOption, @NonNull LinearLayout containerExpiryDateOption, @NonNull SwitchCompat switchExpiryDate, @NonNull LinearLayout expiryDateContainer1617, @NonNull TextView textExpiryDate, @NonNull LinearLayout containerJcpTravelDiscountCard, @NonNull SwitchCompat switchJcpTravelDiscountCard, @NonNull PassengerSteppers passengerSteppers, @NonNull LinearLayout containerBraroza, @NonNull TextView textBraroza, @NonNull LinearLayout brarozaList, @NonNull LinearLayout containerPromoCode, @NonNull TextView textPromoCode, @NonNull LinearLayout containerSeeMore, @NonNull LinearLayout containerSeeMoreLabel, @NonNull TextView textSeeMore, @NonNull LinearLayout containerSeeMoreContent, @NonNull LinearLayout containerPromoCodeAvanti, @NonNull TextView textPromoCodeAvanti, @NonNull LinearLayout containerFilterCurrentOperator, @NonNull SwitchCompat switchFilterCurrentOperator, @NonNull LinearLayout containerFilterDirectTrains, @NonNull SwitchCompat switchFilterDirectTrains, @NonNull LinearLayout containerFilterFirstClass, @NonNull SwitchCompat switchFilterFirstClass, @NonNull JourneySearchBinding viewSearchJourney, @NonNull TicketTypeButtonsBinding ticketTypeButtons, @NonNull SearchButtonBinding layoutSearchButton, @NonNull app.ui.binding.FrameLayoutBinding progressOverlay) {
    // Plain assignments with no checks, so each field refers to the same view object that is in
    // the tree.
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.containerOptions = containerOptions;
    this.containerOutwardDate = containerOutwardDate;
    this.textOutwardDateLabel = textOutwardDateLabel;
    this.textOutwardDate = textOutwardDate;
    this.containerReturnDate = containerReturnDate;
    this.textReturnDate = textReturnDate;
    this.containerSeasonTicketTypes = containerSeasonTicketTypes;
    this.checkboxSeasonWeekly = checkboxSeasonWeekly;
    this.checkboxSeasonMonthly = checkboxSeasonMonthly;
    this.checkboxSeasonAnnual = checkboxSeasonAnnual;
    this.containerSeasonOption = containerSeasonOption;
    this.switchSeasonOption = switchSeasonOption;
    this.containerExpiryDateOption = containerExpiryDateOption;
    this.switchExpiryDate = switchExpiryDate;
    this.expiryDateContainer1617 = expiryDateContainer1617;
    this.textExpiryDate = textExpiryDate;
    this.containerJcpTravelDiscountCard = containerJcpTravelDiscountCard;
    this.switchJcpTravelDiscountCard = switchJcpTravelDiscountCard;
    this.passengerSteppers = passengerSteppers;
    this.containerBraroza = containerBraroza;
    this.textBraroza = textBraroza;
    this.brarozaList = brarozaList;
    this.containerPromoCode = containerPromoCode;
    this.textPromoCode = textPromoCode;
    this.containerSeeMore = containerSeeMore;
    this.containerSeeMoreLabel = containerSeeMoreLabel;
    this.textSeeMore = textSeeMore;
    this.containerSeeMoreContent = containerSeeMoreContent;
    this.containerPromoCodeAvanti = containerPromoCodeAvanti;
    this.textPromoCodeAvanti = textPromoCodeAvanti;
    this.containerFilterCurrentOperator = containerFilterCurrentOperator;
    this.switchFilterCurrentOperator = switchFilterCurrentOperator;
    this.containerFilterDirectTrains = containerFilterDirectTrains;
    this.switchFilterDirectTrains = switchFilterDirectTrains;
    this.containerFilterFirstClass = containerFilterFirstClass;
    this.switchFilterFirstClass = switchFilterFirstClass;
    this.viewSearchJourney = viewSearchJourney;
    this.ticketTypeButtons = ticketTypeButtons;
    this.layoutSearchButton = layoutSearchButton;
    this.progressOverlay = progressOverlay;
  }

  /**
   * Narrows the return type from View to FrameLayout, so callers get the layout's root type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * With false, parent may be null; when given, the inflater only uses it to build the root's
   * layout parameters.
   */
  @NonNull
  public static FragmentTicketSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. Attachment then happens
    // only in the branch below, and inflate returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_ticket_search, parent, false);
    if (attachToParent) {
      // addView with no index appends root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with the new root already added to parent.
    return bind(root);
  }

  /** Throws naming the first view the layout lacks. */
  @NonNull
  public static FragmentTicketSearchBinding bind(@NonNull View rootView) {
    // The generic result type of findChildViewById is inferred from this variable. A view with the
    // right id but an unrelated class therefore fails with ClassCastException on this assignment
    // instead of reaching the null check.
    ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
    if (scrollView == null) {
      // getResourceName turns the numeric id into its full resource name so the message is
      // readable; it is called only on this failure path.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollView));
    }
    // Lookups run in field order and each failure throws at once, so only the first missing id is
    // reported. For example, a layout lacking both textReturnDate and switchExpiryDate gets a
    // message naming textReturnDate, because that check comes first; once it is added, the next
    // call reports switchExpiryDate.
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentLayout));
    }
    LinearLayout containerOptions = ViewBindings.findChildViewById(rootView, R.id.containerOptions);
    if (containerOptions == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerOptions));
    }
    LinearLayout containerOutwardDate = ViewBindings.findChildViewById(rootView, R.id.containerOutwardDate);
    if (containerOutwardDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerOutwardDate));
    }
    TextView textOutwardDateLabel = ViewBindings.findChildViewById(rootView, R.id.textOutwardDateLabel);
    if (textOutwardDateLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textOutwardDateLabel));
    }
    TextView textOutwardDate = ViewBindings.findChildViewById(rootView, R.id.textOutwardDate);
    if (textOutwardDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textOutwardDate));
    }
    LinearLayout containerReturnDate = ViewBindings.findChildViewById(rootView, R.id.containerReturnDate);
    if (containerReturnDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerReturnDate));
    }
    TextView textReturnDate = ViewBindings.findChildViewById(rootView, R.id.textReturnDate);
    if (textReturnDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textReturnDate));
    }
    LinearLayout containerSeasonTicketTypes = ViewBindings.findChildViewById(rootView, R.id.containerSeasonTicketTypes);
    if (containerSeasonTicketTypes == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerSeasonTicketTypes));
    }
    // All three season checkboxes are required ids; a layout variant without one of them makes
    // bind throw.
    CheckBox checkboxSeasonWeekly = ViewBindings.findChildViewById(rootView, R.id.checkboxSeasonWeekly);
    if (checkboxSeasonWeekly == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkboxSeasonWeekly));
    }
    CheckBox checkboxSeasonMonthly = ViewBindings.findChildViewById(rootView, R.id.checkboxSeasonMonthly);
    if (checkboxSeasonMonthly == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkboxSeasonMonthly));
    }
    CheckBox checkboxSeasonAnnual = ViewBindings.findChildViewById(rootView, R.id.checkboxSeasonAnnual);
    if (checkboxSeasonAnnual == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkboxSeasonAnnual));
    }
    LinearLayout containerSeasonOption = ViewBindings.findChildViewById(rootView, R.id.containerSeasonOption);
    if (containerSeasonOption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerSeasonOption));
    }
    SwitchCompat switchSeasonOption = ViewBindings.findChildViewById(rootView, R.id.switchSeasonOption);
    if (switchSeasonOption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchSeasonOption));
    }
    LinearLayout containerExpiryDateOption = ViewBindings.findChildViewById(rootView, R.id.containerExpiryDateOption);
    if (containerExpiryDateOption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerExpiryDateOption));
    }
    SwitchCompat switchExpiryDate = ViewBindings.findChildViewById(rootView, R.id.switchExpiryDate);
    if (switchExpiryDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchExpiryDate));
    }
    LinearLayout expiryDateContainer1617 = ViewBindings.findChildViewById(rootView, R.id.expiryDateContainer1617);
    if (expiryDateContainer1617 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.expiryDateContainer1617));
    }
    TextView textExpiryDate = ViewBindings.findChildViewById(rootView, R.id.textExpiryDate);
    if (textExpiryDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textExpiryDate));
    }
    LinearLayout containerJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, R.id.containerJcpTravelDiscountCard);
    if (containerJcpTravelDiscountCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerJcpTravelDiscountCard));
    }
    SwitchCompat switchJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, R.id.switchJcpTravelDiscountCard);
    if (switchJcpTravelDiscountCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchJcpTravelDiscountCard));
    }
    // The same generic lookup applies, so the layout must declare this id on a PassengerSteppers
    // or a subclass of it.
    PassengerSteppers passengerSteppers = ViewBindings.findChildViewById(rootView, R.id.passengerSteppers);
    if (passengerSteppers == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.passengerSteppers));
    }
    LinearLayout containerBraroza = ViewBindings.findChildViewById(rootView, R.id.containerBraroza);
    if (containerBraroza == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerBraroza));
    }
    TextView textBraroza = ViewBindings.findChildViewById(rootView, R.id.textBraroza);
    if (textBraroza == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textBraroza));
    }
    LinearLayout brarozaList = ViewBindings.findChildViewById(rootView, R.id.brarozaList);
    if (brarozaList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.brarozaList));
    }
    LinearLayout containerPromoCode = ViewBindings.findChildViewById(rootView, R.id.containerPromoCode);
    if (containerPromoCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerPromoCode));
    }
    TextView textPromoCode = ViewBindings.findChildViewById(rootView, R.id.textPromoCode);
    if (textPromoCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textPromoCode));
    }
    LinearLayout containerSeeMore = ViewBindings.findChildViewById(rootView, R.id.containerSeeMore);
    if (containerSeeMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerSeeMore));
    }
    LinearLayout containerSeeMoreLabel = ViewBindings.findChildViewById(rootView, R.id.containerSeeMoreLabel);
    if (containerSeeMoreLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerSeeMoreLabel));
    }
    TextView textSeeMore = ViewBindings.findChildViewById(rootView, R.id.textSeeMore);
    if (textSeeMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textSeeMore));
    }
    LinearLayout containerSeeMoreContent = ViewBindings.findChildViewById(rootView, R.id.containerSeeMoreContent);
    if (containerSeeMoreContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerSeeMoreContent));
    }
    LinearLayout containerPromoCodeAvanti = ViewBindings.findChildViewById(rootView, R.id.containerPromoCodeAvanti);
    if (containerPromoCodeAvanti == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerPromoCodeAvanti));
    }
    TextView textPromoCodeAvanti = ViewBindings.findChildViewById(rootView, R.id.textPromoCodeAvanti);
    if (textPromoCodeAvanti == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textPromoCodeAvanti));
    }
    LinearLayout containerFilterCurrentOperator = ViewBindings.findChildViewById(rootView, R.id.containerFilterCurrentOperator);
    if (containerFilterCurrentOperator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerFilterCurrentOperator));
    }
    SwitchCompat switchFilterCurrentOperator = ViewBindings.findChildViewById(rootView, R.id.switchFilterCurrentOperator);
    if (switchFilterCurrentOperator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchFilterCurrentOperator));
    }
    LinearLayout containerFilterDirectTrains = ViewBindings.findChildViewById(rootView, R.id.containerFilterDirectTrains);
    if (containerFilterDirectTrains == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerFilterDirectTrains));
    }
    SwitchCompat switchFilterDirectTrains = ViewBindings.findChildViewById(rootView, R.id.switchFilterDirectTrains);
    if (switchFilterDirectTrains == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchFilterDirectTrains));
    }
    LinearLayout containerFilterFirstClass = ViewBindings.findChildViewById(rootView, R.id.containerFilterFirstClass);
    if (containerFilterFirstClass == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerFilterFirstClass));
    }
    SwitchCompat switchFilterFirstClass = ViewBindings.findChildViewById(rootView, R.id.switchFilterFirstClass);
    if (switchFilterFirstClass == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchFilterFirstClass));
    }
    // Included sub-layouts are first found as a plain View, so no cast can fail here; only the
    // null check runs before the nested class's bind takes over.
    View viewSearchJourneyView = ViewBindings.findChildViewById(rootView, R.id.viewSearchJourney);
    if (viewSearchJourneyView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewSearchJourney));
    }
    // Hands the included root, not the fragment's root, to the nested binding's bind; the returned
    // binding, not the View, goes into the field.
    JourneySearchBinding viewSearchJourney = JourneySearchBinding.bind(viewSearchJourneyView);
    View ticketTypeButtonsView = ViewBindings.findChildViewById(rootView, R.id.ticketTypeButtons);
    if (ticketTypeButtonsView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ticketTypeButtons));
    }
    // Same pattern as viewSearchJourney: null check on the plain View, then the nested bind.
    TicketTypeButtonsBinding ticketTypeButtons = TicketTypeButtonsBinding.bind(ticketTypeButtonsView);
    View layoutSearchButtonView = ViewBindings.findChildViewById(rootView, R.id.layoutSearchButton);
    if (layoutSearchButtonView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutSearchButton));
    }
    // The search-button include follows the same find, check and nested-bind steps.
    SearchButtonBinding layoutSearchButton = SearchButtonBinding.bind(layoutSearchButtonView);
    View progressOverlayView = ViewBindings.findChildViewById(rootView, R.id.progressOverlay);
    if (progressOverlayView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressOverlay));
    }
    // The last nested binding, built with the fully qualified class from the other package.
    app.ui.binding.FrameLayoutBinding progressOverlay = app.ui.binding.FrameLayoutBinding.bind(progressOverlayView);
    // The root is cast to FrameLayout only here, after every lookup has passed. A root of another
    // ViewGroup class that holds all the ids therefore fails with ClassCastException at this step,
    // never with the missing-view message. A root that is not a ViewGroup has no children to
    // search, so it fails at the first null check instead.
    return new FragmentTicketSearchBinding((FrameLayout) rootView, scrollView, contentLayout, containerOptions, containerOutwardDate, textOutwardDateLabel, textOutwardDate, containerReturnDate, textReturnDate, containerSeasonTicketTypes, checkboxSeasonWeekly, checkboxSeasonMonthly, checkboxSeasonAnnual, containerSeasonOption, switchSeasonOption, containerExpiryDateOption, switchExpiryDate, expiryDateContainer1617, textExpiryDate, containerJcpTravelDiscountCard, switchJcpTravelDiscountCard, passengerSteppers, containerBraroza, textBraroza, brarozaList, containerPromoCode, textPromoCode, containerSeeMore, containerSeeMoreLabel, textSeeMore, containerSeeMoreContent, containerPromoCodeAvanti, textPromoCodeAvanti, containerFilterCurrentOperator, switchFilterCurrentOperator, containerFilterDirectTrains, switchFilterDirectTrains, containerFilterFirstClass, switchFilterFirstClass, viewSearchJourney, ticketTypeButtons, layoutSearchButton, progressOverlay);
  }
}
