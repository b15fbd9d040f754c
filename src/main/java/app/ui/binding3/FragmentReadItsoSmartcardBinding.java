/*
 * Binds the fragment_read_itso_smartcard layout, whose ConstraintLayout root contains a single
 * ReadSmartcardView, to a typed field. inflate builds the tree and hands it to bind, which fails
 * with a named error if that one child is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.app.itso.view.ReadSmartcardView;
import com.southwesttrains.journeyplanner.R;

public final class FragmentReadItsoSmartcardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ReadSmartcardView smartcardView;

  private FragmentReadItsoSmartcardBinding(ConstraintLayout rootView,
      ReadSmartcardView smartcardView) {
    this.rootView = rootView;
    this.smartcardView = smartcardView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReadItsoSmartcardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. Attaching, when requested, is
    // done next and needs a non-null parent, since this class has no overload without a parent.
    View root = inflater.inflate(R.layout.fragment_read_itso_smartcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReadItsoSmartcardBinding bind(View rootView) {
    // The single required child is looked up; if it is missing, this breaks out to the error below.
    int id;
    missingId: {
      id = R.id.smartcardView;
      ReadSmartcardView smartcardView = ViewBindings.findChildViewById(rootView, id);
      if (smartcardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentReadItsoSmartcardBinding((ConstraintLayout) rootView, smartcardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
