/*
 * Binds the collect activity layout, rooted at a LinearLayout, to fields for two text views, a
 * toolbar and the station-name text. Callers either inflate the layout, optionally attaching it to
 * a parent, or bind a view that already exists. Both paths end in bind, which finds the four
 * children by id in a fixed order and throws a NullPointerException that names the first missing
 * one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView telriLioButton;

  @NonNull
  public final Toolbar telriLioToolbar;

  @NonNull
  public final TextView collectFrom;

  @NonNull
  public final TextView collectFromStationName;

  private CollectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView telriLioButton, @NonNull Toolbar telriLioToolbar,
      @NonNull TextView collectFrom, @NonNull TextView collectFromStationName) {
    this.rootView = rootView;
    this.telriLioButton = telriLioButton;
    this.telriLioToolbar = telriLioToolbar;
    this.collectFrom = collectFrom;
    this.collectFromStationName = collectFromStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a root that has no parent and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching is done by
    // hand below, so calling with attachToParent true and a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id of that lookup.
    // The only normal way out of the block is the return.
    missingId: {
      id = R.id.telriLioButton;
      TextView telriLioButton = ViewBindings.findChildViewById(rootView, id);
      if (telriLioButton == null) {
        break missingId;
      }

      id = R.id.telriLioToolbar;
      Toolbar telriLioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (telriLioToolbar == null) {
        break missingId;
      }

      id = R.id.collectFrom;
      TextView collectFrom = ViewBindings.findChildViewById(rootView, id);
      if (collectFrom == null) {
        break missingId;
      }

      id = R.id.collectFromStationName;
      TextView collectFromStationName = ViewBindings.findChildViewById(rootView, id);
      if (collectFromStationName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a LinearLayout then
      // throws ClassCastException instead of the missing-view error.
      return new CollectActivityBinding((LinearLayout) rootView, telriLioButton,
          telriLioToolbar, collectFrom, collectFromStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
