/*
 * Gives typed access to the twelve children of a layout rooted in a ConstraintLayout. The children
 * are three ListItemView rows, two ListDividerSurface dividers, a SubHeaderSurface, a Guideline,
 * an ImageView, a nested ConstraintLayout and three TextViews. Only bind is offered, so the caller
 * must supply a view that already holds these children. bind looks the children up in a fixed
 * order and throws on the first missing one, naming its resource.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceForDestructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView destructionEvidenceTitle;

  @NonNull
  public final ListDividerSurface dividerItemViewReasonForRefund;

  @NonNull
  public final ListDividerSurface dividerItemViewTicketLastUsed;

  @NonNull
  public final ImageView goldCardImageView;

  /**
   * Bound from R.id.guideline2; the field name drops the number, so the field and the id do not
   * share a name.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SubHeaderSurface headerRefundRequest;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; it is looked up by id like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout itemViewEvidenceForDestruction;

  @NonNull
  public final ListItemView itemViewGoldCardReturnMethod;

  @NonNull
  public final ListItemView itemViewReasonForRefund;

  @NonNull
  public final ListItemView itemViewTicketLastUsedDate;

  @NonNull
  public final TextView replaceImageButton;

  @NonNull
  public final TextView uploadImageButton;

  private EvidenceForDestructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView destructionEvidenceTitle,
      @NonNull ListDividerSurface dividerItemViewReasonForRefund,
      @NonNull ListDividerSurface dividerItemViewTicketLastUsed,
      @NonNull ImageView goldCardImageView, @NonNull Guideline guideline,
      @NonNull SubHeaderSurface headerRefundRequest,
      @NonNull ConstraintLayout itemViewEvidenceForDestruction,
      @NonNull ListItemView itemViewGoldCardReturnMethod,
      @NonNull ListItemView itemViewReasonForRefund,
      @NonNull ListItemView itemViewTicketLastUsedDate, @NonNull TextView replaceImageButton,
      @NonNull TextView uploadImageButton) {
    this.rootView = rootView;
    this.destructionEvidenceTitle = destructionEvidenceTitle;
    this.dividerItemViewReasonForRefund = dividerItemViewReasonForRefund;
    this.dividerItemViewTicketLastUsed = dividerItemViewTicketLastUsed;
    this.goldCardImageView = goldCardImageView;
    this.guideline = guideline;
    this.headerRefundRequest = headerRefundRequest;
    this.itemViewEvidenceForDestruction = itemViewEvidenceForDestruction;
    this.itemViewGoldCardReturnMethod = itemViewGoldCardReturnMethod;
    this.itemViewReasonForRefund = itemViewReasonForRefund;
    this.itemViewTicketLastUsedDate = itemViewTicketLastUsedDate;
    this.replaceImageButton = replaceImageButton;
    this.uploadImageButton = uploadImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method, the root passed in must already contain every expected child, or this
   * method throws.
   */
  @NonNull
  public static EvidenceForDestructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it. With twelve
      // lookups, a missing uploadImageButton is only detected after the other eleven succeed.
      id = R.id.destructionEvidenceTitle;
      TextView destructionEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (destructionEvidenceTitle == null) {
        break missingId;
      }

      id = R.id.dividerItemViewReasonForRefund;
      ListDividerSurface dividerItemViewReasonForRefund = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemViewReasonForRefund == null) {
        break missingId;
      }

      id = R.id.dividerItemViewTicketLastUsed;
      ListDividerSurface dividerItemViewTicketLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemViewTicketLastUsed == null) {
        break missingId;
      }

      id = R.id.goldCardImageView;
      ImageView goldCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (goldCardImageView == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so the view with this id must be a Guideline
      // or the assignment throws ClassCastException.
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerRefundRequest;
      SubHeaderSurface headerRefundRequest = ViewBindings.findChildViewById(rootView, id);
      if (headerRefundRequest == null) {
        break missingId;
      }

      // The search runs below rootView, so this nested layout is a separate view from the root
      // passed in.
      id = R.id.itemViewEvidenceForDestruction;
      ConstraintLayout itemViewEvidenceForDestruction = ViewBindings.findChildViewById(rootView, id);
      if (itemViewEvidenceForDestruction == null) {
        break missingId;
      }

      id = R.id.itemViewGoldCardReturnMethod;
      ListItemView itemViewGoldCardReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemViewGoldCardReturnMethod == null) {
        break missingId;
      }

      id = R.id.itemViewReasonForRefund;
      ListItemView itemViewReasonForRefund = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReasonForRefund == null) {
        break missingId;
      }

      id = R.id.itemViewTicketLastUsedDate;
      ListItemView itemViewTicketLastUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTicketLastUsedDate == null) {
        break missingId;
      }

      id = R.id.replaceImageButton;
      TextView replaceImageButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceImageButton == null) {
        break missingId;
      }

      id = R.id.uploadImageButton;
      TextView uploadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageButton == null) {
        break missingId;
      }

      // All twelve children were found; the root cast throws ClassCastException if the view passed
      // in is not a ConstraintLayout.
      return new EvidenceForDestructionBinding((ConstraintLayout) rootView, destructionEvidenceTitle,
          dividerItemViewReasonForRefund, dividerItemViewTicketLastUsed, goldCardImageView, guideline,
          headerRefundRequest, itemViewEvidenceForDestruction, itemViewGoldCardReturnMethod,
          itemViewReasonForRefund, itemViewTicketLastUsedDate, replaceImageButton,
          uploadImageButton);
    }
    // Reached only through a break; id holds the missing child's id and getResourceName supplies
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
