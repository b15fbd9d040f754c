/*
 * Binds a layout whose root is itself a FragmentContainerView, exposed both as the root and as
 * fragmentContainer. bind does no child lookups, so it cannot raise the missing-view error. It
 * fails only on a null root or a root of another class.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;

public final class WelviDexBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private WelviDexBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelviDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelviDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delay_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelviDexBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView. The @NonNull annotation
    // alone does not enforce this at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as fragmentContainer. The cast throws ClassCastException if the inflated
    // root is a different view class.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new WelviDexBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
