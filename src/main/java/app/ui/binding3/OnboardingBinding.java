/*
 * Binds a RelativeLayout root holding a navigation container, skip text, page indicator and view
 * pager to public fields. Both inflate overloads end in bind, which checks each child by id and
 * throws, naming the missing id, if one is absent. Some field names differ from the ids they are
 * read from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.southwesttrains.journeyplanner.R;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout navigationContainer;

  public final TextView skipText;

  public final PageIndicatorView pageIndicator;

  public final ViewPager viewPager;

  private OnboardingBinding(RelativeLayout rootView, RelativeLayout navigationContainer,
      TextView skipText, PageIndicatorView pageIndicator, ViewPager viewPager) {
    this.rootView = rootView;
    this.navigationContainer = navigationContainer;
    this.skipText = skipText;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root are not turned
   * into layout params from any parent.
   */
  public static OnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the return value the inflated root; with parent null, as from the
    // one-argument overload, attachToParent must stay false.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and the first null breaks out, so only that view's id appears in
    // the exception.
    missingId: {
      id = R.id.onBoardingNavigationContainer;
      RelativeLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingSkipTxt;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four views were found; the root cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new OnboardingBinding((RelativeLayout) rootView, navigationContainer, skipText,
          pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
