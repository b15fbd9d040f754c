/*
 * Binds a header whose views are inflated directly into a caller-supplied parent. inflate adds the
 * included_header content to the parent and then binds the parent, so rootView is the parent
 * rather than a separate inflated root. bind finds an image and two text views by id and throws,
 * naming the first missing one. The root stays a plain View and is never cast.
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

public final class IncludedHeaderBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final ImageView chevronIcon;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   private IncludedHeaderBinding(@NonNull View rootView, @NonNull ImageView chevronIcon, @NonNull TextView title, @NonNull TextView subtitle) {
      this.rootView = rootView;
      this.chevronIcon = chevronIcon;
      this.title = title;
      this.subtitle = subtitle;
   }

   @NonNull
   public static IncludedHeaderBinding bind(@NonNull View rootView) {
      // Lookups go chevronIcon, name, email; id keeps the last tried so the error names the first
      // missing view.
      int id = ViewId.avatar;
      // Because rootView is never cast, any View subclass works as the root, including the parent
      // passed in by inflate.
      ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon != null) {
         id = ViewId.name_text;
         TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (title != null) {
            id = ViewId.email_text;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
               // rootView is passed unchanged, so getRoot returns exactly the view that was given
               // to bind.
               return new IncludedHeaderBinding(rootView, chevronIcon, title, subtitle);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent fails here with a message naming parent, before any inflation happens.
      Objects.requireNonNull(parent, "parent");
      // Inflates straight into the parent and binds the parent itself.
      inflater.inflate(LayoutRes.included_header, parent);
      return bind(parent);
   }

   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
