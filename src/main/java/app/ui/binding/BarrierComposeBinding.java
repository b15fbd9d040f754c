/*
 * Holds typed references to the views of one constraint layout: three text views, a barrier and a
 * Compose host. inflate builds the layout without attaching it, adds it to the parent if asked,
 * and hands the root to bind. bind resolves each child by id and fails fast when any child is
 * absent. The fields are final and public, so callers read the views directly once binding
 * succeeds, and getRoot returns the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarrierComposeBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Barrier barrier;

   @NonNull
   public final ComposeView composeView;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   private BarrierComposeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull Barrier barrier, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull ComposeView composeView) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.barrier = barrier;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.composeView = composeView;
   }

   @NonNull
   public static BarrierComposeBinding bind(@NonNull View rootView) {
      // The id variable is overwritten before each lookup, so when a lookup fails the exception
      // below reports that lookup's id; for example, a missing barrier stops the chain at the
      // second step and names the barrier id.
      int id = ViewId.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ViewId.barrier;
         Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
         if (barrier != null) {
            id = ViewId.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
               id = ViewId.detail_text;
               TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (detailText != null) {
                  id = ViewId.compose_view;
                  ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                  if (composeView != null) {
                     // The root is cast to ConstraintLayout only after every child is found, so a
                     // root of another type fails here with ClassCastException rather than with
                     // the missing-view error.
                     return new BarrierComposeBinding((ConstraintLayout) rootView, titleText, barrier, subtitleText, detailText, composeView);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static BarrierComposeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching the view, so the root is added explicitly
      // below and is still bound when attachToParent is false.
      View root = inflater.inflate(LayoutRes.barrier_compose, parent, false);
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
