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

/**
 * Binding for included_header; rootView is the view passed to bind, which for inflate is the
 * parent itself.
 */
public final class IncludedHeaderBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final ImageView avatar;

   @NonNull
   public final TextView emailText;

   @NonNull
   public final TextView nameText;

   private IncludedHeaderBinding(@NonNull View rootView, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView emailText) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.nameText = nameText;
      this.emailText = emailText;
   }

   @NonNull
   public static IncludedHeaderBinding bind(@NonNull View rootView) {
      // Lookups go avatar, name, email; id keeps the last tried so the error names the first
      // missing view.
      int id = ViewId.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
         id = ViewId.name_text;
         TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (nameText != null) {
            id = ViewId.email_text;
            TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText != null) {
               return new IncludedHeaderBinding(rootView, avatar, nameText, emailText);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // parent must be non-null because the layout is inflated into it and then searched.
      Objects.requireNonNull(parent, "parent");
      // Inflates straight into the parent and binds the parent itself.
      inflater.inflate(LayoutRes.included_header, parent);
      // Binding the parent means its other children with the same IDs could be found instead of
      // the inflated ones.
      return bind(parent);
   }

   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
