package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

import app.ui.toolbar.IconToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the '{@code fragment_tickets.xml}' layout file.
 */
public final class TicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout ticketsTabLayout;

  @NonNull
  public final ViewPager ticketsViewPager;

  @NonNull
  public final IconToolbarBinding toolbarBinding;

  private TicketsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout ticketsTabLayout,
      @NonNull ViewPager ticketsViewPager, @NonNull IconToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.ticketsTabLayout = ticketsTabLayout;
    this.ticketsViewPager = ticketsViewPager;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   * @param root The parent view.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * @return The {@link TicketsBinding} instance.
   */
  @NonNull
  public static TicketsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // attach is false so inflate returns the layout's root; attaching is done by hand below.
    View root1 = inflater.inflate(R.layout.fragment_tickets, root, false);
    if (attachToRoot) {
      // The view is attached before binding, so a missing child throws with the hierarchy already
      // added to the parent.
      root.addView(root1);
    }
    return bind(root1);
  }

  /**
   * Binds the tab layout, view pager and nested toolbar under the passed view, which must be a
   * LinearLayout.
   */
  @NonNull
  public static TicketsBinding bind(@NonNull View view) {
    // Holds the ID being checked so the throw after the block can name the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ticketsTabLayout;
      TabLayout ticketsTabLayout = ViewBindings.findChildViewById(view, R.id.ticketsTabLayout);
      if (ticketsTabLayout == null) {
        break missingId;
      }

      id = R.id.ticketsViewPager;
      ViewPager ticketsViewPager = ViewBindings.findChildViewById(view, R.id.ticketsViewPager);
      if (ticketsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is a nested layout, so it is found as a plain View and handed to
      // IconToolbarBinding to bind.
      View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Failures inside the nested toolbar bind are raised there, not by this method's throw.
      IconToolbarBinding binding_toolbar = IconToolbarBinding.bind(toolbar);

      return new TicketsBinding((LinearLayout) view, ticketsTabLayout, ticketsViewPager,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
