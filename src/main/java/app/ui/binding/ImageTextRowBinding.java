/*
 * Binds a linear-layout row that contains a label and an icon, starting from an already inflated
 * view passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.style.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView label;

   @NonNull
   public final LinearLayout row;

   private ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull ImageView icon, @NonNull LinearLayout row) {
      this.rootView = rootView;
      this.label = label;
      this.icon = icon;
      this.row = row;
   }

   @NonNull
   public static ImageTextRowBinding bind(@NonNull View rootView) {
      // Lookups go label then icon; the id left when the checks fall through is the one that
      // failed, and that id's resource name goes into the NullPointerException.
      int id = ViewId.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
         id = ViewId.icon;
         ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (icon != null) {
            // The root is cast only after both children are found, and it is stored as both
            // rootView and row.
            LinearLayout row = (LinearLayout) rootView;
            return new ImageTextRowBinding(row, label, icon, row);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public final LinearLayout getRoot() {
      return this.rootView;
   }
}
