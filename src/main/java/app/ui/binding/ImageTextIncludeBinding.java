/*
 * Binds the imageTextInclude layout, which inflate places straight into a required parent. Because
 * inflate attaches the views, the binding's root is the parent itself. bind then finds an
 * ImageView and a TextView by id under it, throwing with the resource name of the first one that
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tocLogo;

  @NonNull
  public final TextView tocText;

  private ImageTextIncludeBinding(@NonNull View rootView, @NonNull ImageView tocLogo,
      @NonNull TextView tocText) {
    this.rootView = rootView;
    this.tocLogo = tocLogo;
    this.tocText = tocText;
  }

  @NonNull
  public static ImageTextIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int id = LayoutRes.imageTextInclude;
    // A null parent is rejected with a NullPointerException whose message is parent. With a
    // non-null parent, inflate attaches the views and returns parent, which is then passed to
    // bind.
    Objects.requireNonNull(parent, "parent");
    View view = inflater.inflate(id, parent);
    return bind(view);
  }

  @NonNull
  public static ImageTextIncludeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The labelIcon id binds to tocLogo.
      id = ViewId.labelIcon;
      ImageView tocLogo = ViewBindings.findChildViewById(rootView, id);
      if (tocLogo == null) {
        break missingId;
      }

      id = ViewId.labelText;
      TextView tocText = ViewBindings.findChildViewById(rootView, id);
      if (tocText == null) {
        break missingId;
      }

      return new ImageTextIncludeBinding(rootView, tocLogo, tocText);
    }
    // For example, if labelIcon is found but labelText is not, id still holds labelText, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
