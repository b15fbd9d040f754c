/*
 * Binds a location search screen made up of a toolbar, a current-location card, a results list
 * with its empty-state message and progress bar, and two included layouts. inflate builds the
 * layout, and bind resolves each child by ID in order. bind reuses the root as searchLayout and
 * wraps the two included layouts in their own binding types. Any missing child ends binding with
 * an exception naming it. A one-argument inflate serves callers that have no container.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code activity_search_location} layout.
 */
public final class SearchLocationBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final CardView currentLocationLayout;
  
  @NonNull
  public final TextView currentLocationTextView;
  
  @NonNull
  public final ImageView imageViewLogo;
  
  /**
   * Not looked up: bind fills it with the root, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout searchLayout;
  
  @NonNull
  public final CardView locationsCardView;
  
  @NonNull
  public final TextView locationsNoResultsMessage;
  
  @NonNull
  public final RecyclerView locationsRecyclerView;
  
  /**
   * Holds a nested binding object rather than a view; the included layout's views are reached
   * through it.
   */
  @NonNull
  public final SearchFieldBinding modalSearchField;
  
  @NonNull
  public final LinearLayoutBinding poweredByView;
  
  @NonNull
  public final ProgressBar progressBar;
  
  @NonNull
  public final Toolbar searchLocationToolbar;
  
  private SearchLocationBinding(
          @NonNull LinearLayout rootView,
          @NonNull CardView currentLocationLayout,
          @NonNull TextView currentLocationTextView,
          @NonNull ImageView imageViewLogo,
          @NonNull LinearLayout searchLayout,
          @NonNull CardView locationsCardView,
          @NonNull TextView locationsNoResultsMessage,
          @NonNull RecyclerView locationsRecyclerView,
          @NonNull SearchFieldBinding modalSearchField,
          @NonNull LinearLayoutBinding poweredByView,
          @NonNull ProgressBar progressBar,
          @NonNull Toolbar searchLocationToolbar
  ) {
    this.rootView = rootView;
    this.currentLocationLayout = currentLocationLayout;
    this.currentLocationTextView = currentLocationTextView;
    this.imageViewLogo = imageViewLogo;
    this.searchLayout = searchLayout;
    this.locationsCardView = locationsCardView;
    this.locationsNoResultsMessage = locationsNoResultsMessage;
    this.locationsRecyclerView = locationsRecyclerView;
    this.modalSearchField = modalSearchField;
    this.poweredByView = poweredByView;
    this.progressBar = progressBar;
    this.searchLocationToolbar = searchLocationToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static SearchLocationBinding inflate(@NonNull LayoutInflater parent, @NonNull 
      ViewGroup container, boolean attachToContainer) {
    final View view = parent.inflate(R.layout.activity_search_location, container, false);
    if(attachToContainer) {
      container.addView(view);
    }
    return bind(view);
  }

  /**
   * Passes a null container with attachToContainer false, so the addView branch never runs and the
   * layout is inflated with no parent to supply layout parameters.
   */
  @NonNull
  public static SearchLocationBinding inflate(@NonNull LayoutInflater parent) {
    return inflate(parent, null, false);
  }



  @NonNull
  public static SearchLocationBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.currentLocationLayout;
      CardView currentLocationLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }
      
      id = R.id.currentLocationTextView;
      TextView currentLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTextView == null) {
        break missingId;
      }
      
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }
      
      // The root cast happens here, mid-sequence and without updating id. A root that is not a
      // LinearLayout therefore throws ClassCastException after the first three lookups succeed.
      LinearLayout searchLayout = (LinearLayout) rootView;
      
      id = R.id.locationsCardView;
      CardView locationsCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (locationsCardView == null) {
        break missingId;
      }
      
      id = R.id.locationsNoResultsMessage;
      TextView locationsNoResultsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationsNoResultsMessage == null) {
        break missingId;
      }
      
      id = R.id.locationsRecyclerView;
      RecyclerView locationsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }
      
      id = R.id.modalSearchField;
      // This method checks only that the included view exists. The found view is then handed to
      // SearchFieldBinding.bind, and the binding that call returns, not the raw view, is what the
      // constructor receives.
      View modalSearchField = ViewBindings.findChildViewById(rootView, id);
      // Starts null and is assigned only when the view exists, because the else branch leaves the
      // block; a null therefore never reaches the constructor from here.
      SearchFieldBinding modalSearchFieldBinding = null;
      if (modalSearchField != null) {
        modalSearchFieldBinding = SearchFieldBinding.bind(modalSearchField);
      } else {
        break missingId;
      }
      
      id = R.id.poweredByView;
      // Same pattern as the search field. A missing poweredByView breaks out with id set to its
      // ID; otherwise LinearLayoutBinding.bind wraps the found view.
      View poweredByView = ViewBindings.findChildViewById(rootView, id);
      LinearLayoutBinding poweredByViewBinding = null;
      if (poweredByView != null) {
        poweredByViewBinding = LinearLayoutBinding.bind(poweredByView);
      } else {
        break missingId;
      }
      
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      
      id = R.id.searchLocationToolbar;
      Toolbar searchLocationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (searchLocationToolbar == null) {
        break missingId;
      }
      
      return new SearchLocationBinding((LinearLayout) rootView, currentLocationLayout,
          currentLocationTextView, imageViewLogo, searchLayout, locationsCardView,
          locationsNoResultsMessage, locationsRecyclerView, modalSearchFieldBinding,
          poweredByViewBinding, progressBar, searchLocationToolbar);
    }
    // On any break, id names the lookup that failed. For example, a layout lacking the progress
    // bar stops after both nested bindings are built, and the message names id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
