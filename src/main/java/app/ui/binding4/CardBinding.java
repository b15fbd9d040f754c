/*
 * Binds the card layout: inflate creates the view tree, and bind finds an image, three text views
 * and an inner content container and keeps them beside the root. Both paths end in bind. Any
 * required view the layout lacks therefore fails the same way, as a NullPointerException naming
 * that view's resource id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardFirstText;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final TextView cardSecondText;

  @NonNull
  public final TextView cardThirdText;

  @NonNull
  public final ConstraintLayout cardContent;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardFirstText,
      @NonNull AppCompatImageView cardIcon, @NonNull TextView cardSecondText,
      @NonNull TextView cardThirdText, @NonNull ConstraintLayout cardContent) {
    this.rootView = rootView;
    this.cardFirstText = cardFirstText;
    this.cardIcon = cardIcon;
    this.cardSecondText = cardSecondText;
    this.cardThirdText = cardThirdText;
    this.cardContent = cardContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the add is done explicitly below.
    View root = inflater.inflate(R.layout.card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of the lookups below decides which name is reported. If cardIcon and cardContent
    // are both absent, the break happens at cardIcon and the message names it.
    missingId: {
      id = R.id.cardFirstText;
      TextView cardFirstText = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstText == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardSecondText;
      TextView cardSecondText = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondText == null) {
        break missingId;
      }

      id = R.id.cardThirdText;
      TextView cardThirdText = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdText == null) {
        break missingId;
      }

      id = R.id.cardContent;
      // cardContent is searched for among the root's descendants, so it is a nested
      // ConstraintLayout separate from the root.
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      return new CardBinding((ConstraintLayout) rootView, cardFirstText, cardIcon, cardSecondText, cardThirdText, cardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
