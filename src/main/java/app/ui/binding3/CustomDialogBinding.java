/*
 * Gives typed access to the seventeen child views of a dialog layout with a LinearLayout root. The
 * children are count and title TextViews, increase and decrease ImageButtons, the layouts around
 * them, and a cancel and a select AppCompatButton. inflate builds the tree and passes the root to
 * bind. bind resolves every child by id in a fixed order and stops at the first one missing,
 * throwing with its resource name. Callers read the final public fields and getRoot, and the class
 * holds no other state.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Holds direct references to the views of the garvoria counter dialog so callers skip repeated
 * lookups. Every field is resolved once in bind and is never null afterwards.
 */
public final class CustomDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adultGarvoRiaCount;

  @NonNull
  public final LinearLayout adultGarvoriaContainer;

  @NonNull
  public final RelativeLayout adultGarvoriaSpaceLayout;

  @NonNull
  public final TextView adultGarvoriaTitle;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView childReservationTitle;

  @NonNull
  public final RelativeLayout childSpaceLayout;

  @NonNull
  public final TextView childrenGarvoriaCount;

  @NonNull
  public final LinearLayout childrenGarvoriaSpaceLayout;

  @NonNull
  public final ImageButton decreaseAdultIcon;

  @NonNull
  public final ImageButton decreaseChildIcon;

  @NonNull
  public final ImageButton increaseAdultIcon;

  @NonNull
  public final ImageButton increaseChildIcon;

  @NonNull
  public final LinearLayout increaseDecreaseAdultsLayout;

  @NonNull
  public final LinearLayout increaseDecreaseChildrenLayout;

  @NonNull
  public final TextView garvoriaDialogTitle;

  @NonNull
  public final AppCompatButton selectButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * argument order matches the field order and the lookup order in bind.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView adultGarvoRiaCount,
      @NonNull LinearLayout adultGarvoriaContainer, @NonNull RelativeLayout adultGarvoriaSpaceLayout,
      @NonNull TextView adultGarvoriaTitle, @NonNull AppCompatButton cancelButton,
      @NonNull TextView childReservationTitle, @NonNull RelativeLayout childSpaceLayout,
      @NonNull TextView childrenGarvoriaCount, @NonNull LinearLayout childrenGarvoriaSpaceLayout,
      @NonNull ImageButton decreaseAdultIcon, @NonNull ImageButton decreaseChildIcon,
      @NonNull ImageButton increaseAdultIcon, @NonNull ImageButton increaseChildIcon,
      @NonNull LinearLayout increaseDecreaseAdultsLayout,
      @NonNull LinearLayout increaseDecreaseChildrenLayout, @NonNull TextView garvoriaDialogTitle,
      @NonNull AppCompatButton selectButton) {
    this.rootView = rootView;
    this.adultGarvoRiaCount = adultGarvoRiaCount;
    this.adultGarvoriaContainer = adultGarvoriaContainer;
    this.adultGarvoriaSpaceLayout = adultGarvoriaSpaceLayout;
    this.adultGarvoriaTitle = adultGarvoriaTitle;
    this.cancelButton = cancelButton;
    this.childReservationTitle = childReservationTitle;
    this.childSpaceLayout = childSpaceLayout;
    this.childrenGarvoriaCount = childrenGarvoriaCount;
    this.childrenGarvoriaSpaceLayout = childrenGarvoriaSpaceLayout;
    this.decreaseAdultIcon = decreaseAdultIcon;
    this.decreaseChildIcon = decreaseChildIcon;
    this.increaseAdultIcon = increaseAdultIcon;
    this.increaseChildIcon = increaseChildIcon;
    this.increaseDecreaseAdultsLayout = increaseDecreaseAdultsLayout;
    this.increaseDecreaseChildrenLayout = increaseDecreaseChildrenLayout;
    this.garvoriaDialogTitle = garvoriaDialogTitle;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the dialog root starts detached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read from a different R class than the imported one. Attaching is done by hand
    // on the next lines, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.salesforce.marketingcloud.R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. id is reassigned before each one,
    // so a break reports the first missing view. If adultGarvoRiaCount is found but
    // adultGarvoriaContainer is not, id still holds R.id.adultGarvoriaContainer when the block
    // exits and the later fifteen views are never searched.
    missingId: {
      id = R.id.adultGarvoRiaCount;
      TextView adultGarvoRiaCount = ViewBindings.findChildViewById(rootView, id);
      if (adultGarvoRiaCount == null) {
        break missingId;
      }

      id = R.id.adultGarvoriaContainer;
      LinearLayout adultGarvoriaContainer = ViewBindings.findChildViewById(rootView, id);
      if (adultGarvoriaContainer == null) {
        break missingId;
      }

      // The resource name here is in snake case while the field is camel case, so the id and the
      // field cannot be found by the same name.
      id = R.id.adult_garvoria_spaceLayout;
      RelativeLayout adultGarvoriaSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultGarvoriaSpaceLayout == null) {
        break missingId;
      }

      id = R.id.adultGarvoriaTitle;
      TextView adultGarvoriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (adultGarvoriaTitle == null) {
        break missingId;
      }

      // This id comes from the same other R class as the layout, not the imported one.
      // findChildViewById is generic and casts to the declared type, so the view with this id must
      // be an AppCompatButton or the assignment throws ClassCastException.
      id = com.salesforce.marketingcloud.R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.childReservationTitle;
      TextView childReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (childReservationTitle == null) {
        break missingId;
      }

      id = R.id.child_spaceLayout;
      RelativeLayout childSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (childSpaceLayout == null) {
        break missingId;
      }

      id = R.id.childrenGarvoriaCount;
      TextView childrenGarvoriaCount = ViewBindings.findChildViewById(rootView, id);
      if (childrenGarvoriaCount == null) {
        break missingId;
      }

      id = R.id.children_garvoria_spaceLayout;
      LinearLayout childrenGarvoriaSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenGarvoriaSpaceLayout == null) {
        break missingId;
      }

      id = R.id.decreaseAdultIcon;
      ImageButton decreaseAdultIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseAdultIcon == null) {
        break missingId;
      }

      id = R.id.decreaseChildIcon;
      ImageButton decreaseChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseChildIcon == null) {
        break missingId;
      }

      id = R.id.increaseAdultIcon;
      ImageButton increaseAdultIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseAdultIcon == null) {
        break missingId;
      }

      id = R.id.increaseChildIcon;
      ImageButton increaseChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseChildIcon == null) {
        break missingId;
      }

      id = R.id.increaseDecreaseAdultsLayout;
      LinearLayout increaseDecreaseAdultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (increaseDecreaseAdultsLayout == null) {
        break missingId;
      }

      id = R.id.increaseDecreaseChildrenLayout;
      LinearLayout increaseDecreaseChildrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (increaseDecreaseChildrenLayout == null) {
        break missingId;
      }

      id = R.id.garvoria_dialog_title;
      TextView garvoriaDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaDialogTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call below means all seventeen children were
      // found under rootView.
      id = R.id.select_button;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type, even after every child lookup has succeeded.
      return new CustomDialogBinding((LinearLayout) rootView, adultGarvoRiaCount,
          adultGarvoriaContainer, adultGarvoriaSpaceLayout, adultGarvoriaTitle, cancelButton,
          childReservationTitle, childSpaceLayout, childrenGarvoriaCount, childrenGarvoriaSpaceLayout,
          decreaseAdultIcon, decreaseChildIcon, increaseAdultIcon, increaseChildIcon,
          increaseDecreaseAdultsLayout, increaseDecreaseChildrenLayout, garvoriaDialogTitle,
          selectButton);
    }
    // Reached only through a break, so id holds the failing view's id. getResourceName gives its
    // package:type/name form, and a NullPointerException is thrown instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
