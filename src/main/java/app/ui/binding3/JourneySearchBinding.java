/*
 * Binds the journey search layout to fifteen typed fields: the root plus fourteen required
 * children. bind checks each child right after looking it up and throws at once, building the
 * message from that child's own resource name. It does not route failures through one shared ID
 * variable the way the sibling bindings do. There is no inflate here, so callers must inflate the
 * layout themselves and pass in its root. All fields are final and set only by the private
 * constructor, which bind calls after every check passes.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.southwesttrains.journeyplanner.R;

/**
 * The journey part of the ticket search form: from and to, swap, via or avoid, recent searches.
 */
public final class JourneySearchBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * journeyLayout is a separate child found by ID, not the root, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout journeyLayout;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup; callers that need a
   * specific type must cast.
   */
  @NonNull
  public final View fromToBackground;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final TextView toTextView;

  @NonNull
  public final TextView viaAvoidBtn;

  @NonNull
  public final LinearLayout viaAvoidDataRow;

  /**
   * viaGroup and avoidGroup are also plain Views; nothing here gives them a type beyond View.
   */
  @NonNull
  public final View viaGroup;

  @NonNull
  public final View avoidGroup;

  @NonNull
  public final TextView viaAvoidTitle;

  @NonNull
  public final TextView viaAvoidTextView;

  @NonNull
  public final ImageView viaAvoidClose;

  /**
   * The Space is required too: removing it from the layout makes bind throw, even though it draws
   * nothing.
   */
  @NonNull
  public final Space recentSearchesSpace;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  /**
   * Reachable only from bind, so every instance has all fourteen children non-null.
   */
  private JourneySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout journeyLayout, @NonNull View fromToBackground, @NonNull TextView fromTextView, @NonNull ImageView swapButton, @NonNull TextView toTextView, @NonNull TextView viaAvoidBtn, @NonNull LinearLayout viaAvoidDataRow, @NonNull View viaGroup, @NonNull View avoidGroup, @NonNull TextView viaAvoidTitle, @NonNull TextView viaAvoidTextView, @NonNull ImageView viaAvoidClose, @NonNull Space recentSearchesSpace, @NonNull RecyclerView recentSearchesRecyclerView) {
    this.rootView = rootView;
    this.journeyLayout = journeyLayout;
    this.fromToBackground = fromToBackground;
    this.fromTextView = fromTextView;
    this.swapButton = swapButton;
    this.toTextView = toTextView;
    this.viaAvoidBtn = viaAvoidBtn;
    this.viaAvoidDataRow = viaAvoidDataRow;
    this.viaGroup = viaGroup;
    this.avoidGroup = avoidGroup;
    this.viaAvoidTitle = viaAvoidTitle;
    this.viaAvoidTextView = viaAvoidTextView;
    this.viaAvoidClose = viaAvoidClose;
    this.recentSearchesSpace = recentSearchesSpace;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws naming the first view the layout lacks. */
  @NonNull
  public static JourneySearchBinding bind(@NonNull View rootView) {
    // Checks run top to bottom in this order, so the first absent ID in the sequence is the one
    // reported; reordering these blocks changes which missing view the message names.
    LinearLayout journeyLayout = ViewBindings.findChildViewById(rootView, R.id.journeyLayout);
    if (journeyLayout == null) {
      // The message string is built only on failure, so the resource name lookup costs nothing on
      // the normal path.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.journeyLayout));
    }
    View fromToBackground = ViewBindings.findChildViewById(rootView, R.id.fromToBackground);
    if (fromToBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fromToBackground));
    }
    TextView fromTextView = ViewBindings.findChildViewById(rootView, R.id.fromTextView);
    if (fromTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fromTextView));
    }
    ImageView swapButton = ViewBindings.findChildViewById(rootView, R.id.swapButton);
    if (swapButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swapButton));
    }
    TextView toTextView = ViewBindings.findChildViewById(rootView, R.id.toTextView);
    if (toTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toTextView));
    }
    TextView viaAvoidBtn = ViewBindings.findChildViewById(rootView, R.id.viaAvoidBtn);
    if (viaAvoidBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viaAvoidBtn));
    }
    LinearLayout viaAvoidDataRow = ViewBindings.findChildViewById(rootView, R.id.viaAvoidDataRow);
    if (viaAvoidDataRow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viaAvoidDataRow));
    }
    View viaGroup = ViewBindings.findChildViewById(rootView, R.id.viaGroup);
    if (viaGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viaGroup));
    }
    View avoidGroup = ViewBindings.findChildViewById(rootView, R.id.avoidGroup);
    if (avoidGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avoidGroup));
    }
    TextView viaAvoidTitle = ViewBindings.findChildViewById(rootView, R.id.viaAvoidTitle);
    if (viaAvoidTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viaAvoidTitle));
    }
    TextView viaAvoidTextView = ViewBindings.findChildViewById(rootView, R.id.viaAvoidTextView);
    if (viaAvoidTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viaAvoidTextView));
    }
    ImageView viaAvoidClose = ViewBindings.findChildViewById(rootView, R.id.viaAvoidClose);
    if (viaAvoidClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viaAvoidClose));
    }
    Space recentSearchesSpace = ViewBindings.findChildViewById(rootView, R.id.recentSearchesSpace);
    if (recentSearchesSpace == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recentSearchesSpace));
    }
    // The last check; reaching the constructor means every required child exists under rootView.
    RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recentSearchesRecyclerView);
    if (recentSearchesRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recentSearchesRecyclerView));
    }
    // The cast requires the inflated root to be a LinearLayout; any other type throws
    // ClassCastException after all lookups have succeeded.
    return new JourneySearchBinding((LinearLayout) rootView, journeyLayout, fromToBackground, fromTextView, swapButton, toTextView, viaAvoidBtn, viaAvoidDataRow, viaGroup, avoidGroup, viaAvoidTitle, viaAvoidTextView, viaAvoidClose, recentSearchesSpace, recentSearchesRecyclerView);
  }
}
