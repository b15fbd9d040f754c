/*
 * Binds a constraint-layout card with a spacer, title and subtitle text views, an icon and an
 * action button. bind casts the root first, then looks up each child in a fixed order. It returns
 * only when all five are found and otherwise throws with the resource name of the first missing
 * id. inflate creates the card_space layout unattached, adds it to the parent if asked, and always
 * binds the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res.style.LayoutRes;
import app.res.style.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSpaceBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final ConstraintLayout content;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final Space spacer;

   @NonNull
   public final TextView titleText;

   private CardSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull Space spacer, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull MaterialButton actionButton, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.content = content;
      this.spacer = spacer;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.actionButton = actionButton;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public static CardSpaceBinding bind(@NonNull View rootView) {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists; the same object is passed twice to the constructor, making
      // content and rootView the same view.
      ConstraintLayout content = (ConstraintLayout) rootView;
      // Lookups go spacer, card_title, icon, action_button, card_subtitle; if, say, icon is
      // absent, id still holds ViewId.icon when the chain falls through, so the error names icon.
      int id = ViewId.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer != null) {
         id = ViewId.card_title;
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            id = ViewId.icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
               id = ViewId.action_button;
               MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
               if (actionButton != null) {
                  id = ViewId.card_subtitle;
                  TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (subtitleText != null) {
                     return new CardSpaceBinding(content, content, spacer, titleText, iconImage, actionButton, subtitleText);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static CardSpaceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutRes.card_space, parent, false);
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
