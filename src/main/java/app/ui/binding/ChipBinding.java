/*
 * Binds a constraint-layout row containing an avatar image, a status text and a Material chip.
 * bind resolves the three children by id in that order and throws, naming the first missing id, if
 * any child is absent. inflate creates the chip_row layout unattached, adds it to the parent if
 * asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import app.res.style.LayoutRes;
import app.res.style.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView avatar;

   @NonNull
   public final Chip chip;

   @NonNull
   public final TextView statusText;

   private ChipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull TextView statusText, @NonNull Chip chip) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.statusText = statusText;
      this.chip = chip;
   }

   @NonNull
   public static ChipBinding bind(@NonNull View rootView) {
      // Each successful lookup reassigns id before the next one, so the id left when the nested
      // checks fall through is the one that returned null.
      int id = ViewId.chip_avatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
         id = ViewId.status_text;
         TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (statusText != null) {
            id = ViewId.chip;
            Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chip != null) {
               // The root is cast to ConstraintLayout only after all children are found, so a
               // wrong root type surfaces here as ClassCastException.
               return new ChipBinding((ConstraintLayout) rootView, avatar, statusText, chip);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ChipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutRes.chip_row, parent, false);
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
