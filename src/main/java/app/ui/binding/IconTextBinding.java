/*
 * Binds a constraint layout holding one icon and one label. bind casts the root up front, finds
 * the header_icon and header_label children in that order, and throws with the resource name of
 * the first missing id if either is absent. inflate creates the icon_text layout unattached,
 * attaches it only on request, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout content;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView label;

   private IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull TextView label) {
      this.rootView = rootView;
      this.content = content;
      this.icon = icon;
      this.label = label;
   }

   @NonNull
   public static IconTextBinding bind(@NonNull View rootView) {
      // content and rootView both end up as this same cast root; the cast comes before the
      // lookups, so a root that is not a ConstraintLayout fails before any child is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;
      int id = ViewId.header_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
         id = ViewId.header_label;
         TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (label != null) {
            return new IconTextBinding(content, content, icon, label);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still uses parent for layout params, and addView
      // attaches the view only when attachToParent is true.
      View root = inflater.inflate(LayoutRes.icon_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
