/*
 * Wraps a layout whose root is a MaterialTextView, stored as both root and text. bind does no
 * child lookups, and inflate builds the single_text layout unattached, adds it to the parent when
 * asked, then binds it.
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

public final class SingleTextBinding implements ViewBinding {
   @NonNull
   private final MaterialTextView rootView;

   @NonNull
   public final MaterialTextView text;

   private SingleTextBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   public static SingleTextBinding bind(@NonNull View rootView) {
      // Null is rejected with a rootView message before the cast; a root of another view type
      // throws ClassCastException at the cast.
      Objects.requireNonNull(rootView, "rootView");
      MaterialTextView text = (MaterialTextView) rootView;
      return new SingleTextBinding(text, text);
   }

   @NonNull
   public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutRes.single_text, parent, false);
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
