/*
 * Binds the chipInclude layout, which is inflated straight into an existing parent rather than as
 * a standalone tree. inflate attaches the views to parent and then binds them, so the lookups for
 * the chip and the divider run from the parent. getRoot therefore returns that parent rather than
 * a view of this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import java.util.Objects;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final View dividerView;

  private ChipIncludeBinding(@NonNull View rootView, @NonNull Chip chip, @NonNull View dividerView) {
    this.rootView = rootView;
    this.chip = chip;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ChipIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int id = LayoutRes.chipInclude;
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this overload attaches the inflated views and returns parent itself.
    // That is why the result, the parent, is what gets passed to bind as the root.
    View view = inflater.inflate(id, parent);
    return bind(view);
  }

  @NonNull
  public static ChipIncludeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewId.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = ViewId.chipDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ChipIncludeBinding(rootView, chip, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
