/*
 * Wraps a layout whose root is itself a MaterialTextView, so bind performs no child lookups: it
 * checks for null, casts the root and stores it as both root and text. inflate creates the view
 * unattached, adds it when asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import app.res.style.LayoutRes;

import androidx.viewbinding.ViewBinding;

public final class CaptionTextBinding implements ViewBinding {
   @NonNull
   private final MaterialTextView rootView;

   @NonNull
   public final MaterialTextView text;

   private CaptionTextBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   public static CaptionTextBinding bind(@NonNull View rootView) {
      // A null root fails here with a message naming rootView instead of at the cast; a non-null
      // root that is not a MaterialTextView throws ClassCastException.
      Objects.requireNonNull(rootView, "rootView");
      MaterialTextView text = (MaterialTextView) rootView;
      return new CaptionTextBinding(text, text);
   }

   @NonNull
   public static CaptionTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutRes.caption_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public final MaterialTextView getRoot() {
      return this.rootView;
   }
}
