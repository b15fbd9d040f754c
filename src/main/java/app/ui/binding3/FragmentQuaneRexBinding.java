/*
 * Binds a layout with a RelativeLayout root to typed fields for a loading spinner, an
 * empty-results message, a results list, a search text field and a toolbar. inflate creates the
 * tree and calls bind, which finds all five children by id and throws, naming the first missing
 * id, if any is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuaneRexBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ProgressBar loadingSpinner;

  public final TextView noResultsMessageText;

  public final RecyclerView resultsList;

  public final AppCompatEditText searchFieldValueEdit;

  public final Toolbar searchToolbar;

  private FragmentQuaneRexBinding(RelativeLayout rootView, ProgressBar loadingSpinner,
      TextView noResultsMessageText, RecyclerView resultsList, AppCompatEditText searchFieldValueEdit,
      Toolbar searchToolbar) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.noResultsMessageText = noResultsMessageText;
    this.resultsList = resultsList;
    this.searchFieldValueEdit = searchFieldValueEdit;
    this.searchToolbar = searchToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentQuaneRexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent while
    // still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_bus_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  public static FragmentQuaneRexBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks here, and the code after the block turns the last assigned id into a
    // resource name for the message.
    missingId: {
      id = R.id.loadingSpinner;
      // findChildViewById searches the children below rootView, so the root itself never matches
      // any of these ids.
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.noResultsMessageText;
      TextView noResultsMessageText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsMessageText == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.searchFieldValueEdit;
      AppCompatEditText searchFieldValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldValueEdit == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException when rootView is of another type.
      return new FragmentQuaneRexBinding((RelativeLayout) rootView, loadingSpinner,
          noResultsMessageText, resultsList, searchFieldValueEdit, searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
