/*
 * Binds the text_only layout, whose root view is the MaterialTextView itself, so root and text
 * refer to one object.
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

public final class TextOnlyBinding implements ViewBinding {
   @NonNull
   private final MaterialTextView rootView;

   @NonNull
   public final MaterialTextView text;

   private TextOnlyBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   public static TextOnlyBinding bind(@NonNull View rootView) {
      // A null root triggers a NullPointerException naming rootView; a root of the wrong type
      // fails at the cast, and no child lookup can fail because none is made.
      Objects.requireNonNull(rootView, "rootView");
      MaterialTextView text = (MaterialTextView) rootView;
      return new TextOnlyBinding(text, text);
   }

   @NonNull
   public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      // Passing false leaves attachment to the explicit addView below, so the returned binding is
      // the same whether or not the view was attached.
      View root = inflater.inflate(LayoutRes.text_only, parent, false);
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
