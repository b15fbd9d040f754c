/*
 * Wraps an already inflated FrameLayout root holding a refresh icon and a title text; only bind is
 * offered, so callers must inflate the layout themselves. bind finds both children by id and
 * throws, naming the missing id, when either is absent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshIconTitleBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as the root view, exposed under its own field name.
   */
  public final FrameLayout rootFrame;

  public final ImageView refreshIcon;

  public final TextView title;

  private RefreshIconTitleBinding(FrameLayout rootView, FrameLayout rootFrame,
      ImageView refreshIcon, TextView title) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.refreshIcon = refreshIcon;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RefreshIconTitleBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.imageview_refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and rootFrame are passed as the same reference.
      return new RefreshIconTitleBinding((FrameLayout) rootView, rootFrame, refreshIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
