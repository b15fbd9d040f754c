package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Holds typed references to the required children of the journey search layout, so callers skip
 * repeated lookups and casts.
 */
public final class JourneySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group avoidGroupViews;

  @NonNull
  public final Space avoidTopSpace;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TextView fromTextViewTitle;

  @NonNull
  public final View fromToBackground;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  @NonNull
  public final Space recentSearchesSpace;

  @NonNull
  public final Barrier recentSearchesTopBarrier;

  @NonNull
  public final ConstraintLayout searchConstraintLayout;

  @NonNull
  public final View searchViewWholeBackground;

  @NonNull
  public final ImageView switchAction;

  @NonNull
  public final TextView toTextView;

  @NonNull
  public final TextView toTextViewTitle;

  @NonNull
  public final TextView viaAvoidBtn;

  @NonNull
  public final ImageView viaAvoidClose;

  @NonNull
  public final Group viaAvoidDataRow;

  @NonNull
  public final View viaAvoidRowBackground;

  @NonNull
  public final TextView viaAvoidTextView;

  @NonNull
  public final TextView viaAvoidTextViewTitle;

  @NonNull
  public final Barrier viaAvoidTopBarrier;

  @NonNull
  public final Group viaGroupViews;

  @NonNull
  public final View viaTopDivider;

  /**
   * Every reference is stored as given; the only caller, bind, passes views it has already checked
   * are present.
   */
  private JourneySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group avoidGroupViews,
      @NonNull Space avoidTopSpace, @NonNull Barrier barrier, @NonNull View divider,
      @NonNull TextView fromTextView, @NonNull TextView fromTextViewTitle,
      @NonNull View fromToBackground, @NonNull RecyclerView recentSearchesRecyclerView,
      @NonNull Space recentSearchesSpace, @NonNull Barrier recentSearchesTopBarrier,
      @NonNull ConstraintLayout searchConstraintLayout, @NonNull View searchViewWholeBackground,
      @NonNull ImageView switchAction, @NonNull TextView toTextView,
      @NonNull TextView toTextViewTitle, @NonNull TextView viaAvoidBtn,
      @NonNull ImageView viaAvoidClose, @NonNull Group viaAvoidDataRow,
      @NonNull View viaAvoidRowBackground, @NonNull TextView viaAvoidTextView,
      @NonNull TextView viaAvoidTextViewTitle, @NonNull Barrier viaAvoidTopBarrier,
      @NonNull Group viaGroupViews, @NonNull View viaTopDivider) {
    this.rootView = rootView;
    this.avoidGroupViews = avoidGroupViews;
    this.avoidTopSpace = avoidTopSpace;
    this.barrier = barrier;
    this.divider = divider;
    this.fromTextView = fromTextView;
    this.fromTextViewTitle = fromTextViewTitle;
    this.fromToBackground = fromToBackground;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.recentSearchesSpace = recentSearchesSpace;
    this.recentSearchesTopBarrier = recentSearchesTopBarrier;
    this.searchConstraintLayout = searchConstraintLayout;
    this.searchViewWholeBackground = searchViewWholeBackground;
    this.switchAction = switchAction;
    this.toTextView = toTextView;
    this.toTextViewTitle = toTextViewTitle;
    this.viaAvoidBtn = viaAvoidBtn;
    this.viaAvoidClose = viaAvoidClose;
    this.viaAvoidDataRow = viaAvoidDataRow;
    this.viaAvoidRowBackground = viaAvoidRowBackground;
    this.viaAvoidTextView = viaAvoidTextView;
    this.viaAvoidTextViewTitle = viaAvoidTextViewTitle;
    this.viaAvoidTopBarrier = viaAvoidTopBarrier;
    this.viaGroupViews = viaGroupViews;
    this.viaTopDivider = viaTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view passed to bind, cast to ConstraintLayout there, so a root of any other
    // type fails before this instance exists.
    return rootView;
  }

  @NonNull
  public static JourneySearchBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Each null result breaks out of this labelled block, jumping straight to the error path and
    // skipping construction.
    missingId: {
      id = R.id.avoidGroupViews;
      Group avoidGroupViews = ViewBindings.findChildViewById(rootView, id);
      if (avoidGroupViews == null) {
        break missingId;
      }

      id = R.id.avoidTopSpace;
      Space avoidTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (avoidTopSpace == null) {
        break missingId;
      }

      // This ID is taken from another library's R class, not the app's, so the layout must use
      // that same resource ID for the barrier.
      id = com.salesforce.marketingcloud.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.fromTextViewTitle;
      TextView fromTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromTextViewTitle == null) {
        break missingId;
      }

      id = R.id.fromToBackground;
      View fromToBackground = ViewBindings.findChildViewById(rootView, id);
      if (fromToBackground == null) {
        break missingId;
      }

      id = R.id.recentSearchesRecyclerView;
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentSearchesSpace;
      Space recentSearchesSpace = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesSpace == null) {
        break missingId;
      }

      id = R.id.recentSearchesTopBarrier;
      Barrier recentSearchesTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesTopBarrier == null) {
        break missingId;
      }

      id = R.id.searchConstraintLayout;
      // A nested ConstraintLayout is resolved by the same lookup and kept alongside the root.
      ConstraintLayout searchConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searchViewWholeBackground;
      View searchViewWholeBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchViewWholeBackground == null) {
        break missingId;
      }

      id = R.id.switchAction;
      ImageView switchAction = ViewBindings.findChildViewById(rootView, id);
      if (switchAction == null) {
        break missingId;
      }

      id = R.id.toTextView;
      TextView toTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      id = R.id.toTextViewTitle;
      TextView toTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTextViewTitle == null) {
        break missingId;
      }

      id = R.id.viaAvoidBtn;
      TextView viaAvoidBtn = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidBtn == null) {
        break missingId;
      }

      id = R.id.viaAvoidClose;
      ImageView viaAvoidClose = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidClose == null) {
        break missingId;
      }

      id = R.id.viaAvoidDataRow;
      Group viaAvoidDataRow = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidDataRow == null) {
        break missingId;
      }

      id = R.id.viaAvoidRowBackground;
      View viaAvoidRowBackground = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidRowBackground == null) {
        break missingId;
      }

      id = R.id.viaAvoidTextView;
      TextView viaAvoidTextView = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidTextView == null) {
        break missingId;
      }

      id = R.id.viaAvoidTextViewTitle;
      TextView viaAvoidTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidTextViewTitle == null) {
        break missingId;
      }

      id = R.id.viaAvoidTopBarrier;
      Barrier viaAvoidTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidTopBarrier == null) {
        break missingId;
      }

      id = R.id.viaGroupViews;
      Group viaGroupViews = ViewBindings.findChildViewById(rootView, id);
      if (viaGroupViews == null) {
        break missingId;
      }

      id = R.id.viaTopDivider;
      View viaTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viaTopDivider == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new JourneySearchBinding((ConstraintLayout) rootView, avoidGroupViews, avoidTopSpace,
          barrier, divider, fromTextView, fromTextViewTitle, fromToBackground,
          recentSearchesRecyclerView, recentSearchesSpace, recentSearchesTopBarrier,
          searchConstraintLayout, searchViewWholeBackground, switchAction, toTextView,
          toTextViewTitle, viaAvoidBtn, viaAvoidClose, viaAvoidDataRow, viaAvoidRowBackground,
          viaAvoidTextView, viaAvoidTextViewTitle, viaAvoidTopBarrier, viaGroupViews,
          viaTopDivider);
    }
    // Runs only after a break; the resource name makes the error show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
