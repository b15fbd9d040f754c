/*
 * Collects the fifteen required child views of a scrolling date and time picker screen into one
 * object. inflate builds the view tree and calls bind, which looks up each child by resource ID in
 * a fixed order. bind stops at the first child that is absent and throws with that resource's
 * name. The root is kept only as the private ScrollView returned by getRoot, and it is cast just
 * once, when the binding is built after every lookup has succeeded.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.selridex.app.ui.timepicker.ui.CustomTimePicker;
import com.selridex.gallania.buttons.PrimaryButton;
import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.text.MessagingBanner;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code fragment_date_time_picker} layout.
 */
public final class DateTimePickerBinding implements ViewBinding {
  
  @NonNull
  private final ScrollView rootView;
  
  @NonNull
  public final ListDividerSurface bottomSeparator;
  
  /**
   * Filled from the cancelBtn ID, so the field and resource names differ; searching layouts for
   * this field name will not find its ID.
   */
  @NonNull
  public final PrimaryButton cancelButton;
  
  @NonNull
  public final ViewPager datePager;
  
  @NonNull
  public final ConstraintLayout dateTimePickerContainer;
  
  @NonNull
  public final ConstraintLayout existingTicketContainer;
  
  @NonNull
  public final TextView existingTicketDateTime;
  
  @NonNull
  public final TextView existingTicketLabel;
  
  @NonNull
  public final MessagingBanner messagingBanner;
  
  @NonNull
  public final TextView resetTimeButton;
  
  @NonNull
  public final ImageView scrollPagerLeft;
  
  @NonNull
  public final ImageView scrollPagerRight;
  
  /**
   * Likewise filled from the selectBtn ID rather than from an ID matching the field name.
   */
  @NonNull
  public final PrimaryButton selectButton;
  
  @NonNull
  public final TabLayout tabLayout;
  
  @NonNull
  public final CustomTimePicker timePicker;
  
  @NonNull
  public final ListDividerSurface topSeparator;
  
  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private DateTimePickerBinding(
          @NonNull ScrollView rootView,
          @NonNull ListDividerSurface bottomSeparator,
          @NonNull PrimaryButton cancelButton,
          @NonNull ViewPager datePager,
          @NonNull ConstraintLayout dateTimePickerContainer,
          @NonNull ConstraintLayout existingTicketContainer,
          @NonNull TextView existingTicketDateTime,
          @NonNull TextView existingTicketLabel,
          @NonNull MessagingBanner messagingBanner,
          @NonNull TextView resetTimeButton,
          @NonNull ImageView scrollPagerLeft,
          @NonNull ImageView scrollPagerRight,
          @NonNull PrimaryButton selectButton,
          @NonNull TabLayout tabLayout,
          @NonNull CustomTimePicker timePicker,
          @NonNull ListDividerSurface topSeparator
  ) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.cancelButton = cancelButton;
    this.datePager = datePager;
    this.dateTimePickerContainer = dateTimePickerContainer;
    this.existingTicketContainer = existingTicketContainer;
    this.existingTicketDateTime = existingTicketDateTime;
    this.existingTicketLabel = existingTicketLabel;
    this.messagingBanner = messagingBanner;
    this.resetTimeButton = resetTimeButton;
    this.scrollPagerLeft = scrollPagerLeft;
    this.scrollPagerRight = scrollPagerRight;
    this.selectButton = selectButton;
    this.tabLayout = tabLayout;
    this.timePicker = timePicker;
    this.topSeparator = topSeparator;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }


  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater parent, @NonNull 
      ViewGroup container, boolean attachToContainer) {
    // attachToRoot is false so the call returns the inflated root rather than the container, and
    // bind casts that root to ScrollView. The container only supplies layout parameters unless
    // attachToContainer asks for the view to be added.
    final View view = parent.inflate(R.layout.fragment_date_time_picker, container, false);
    if(attachToContainer) {
      container.addView(view);
    }
    return bind(view);
  }


  /**
   * The id variable is reassigned before each lookup so that, after a break, it still holds the ID
   * that failed. For example, if the first eight views resolve but resetTimeButton does not,
   * control leaves the block with id equal to R.id.resetTimeButton and the exception names that
   * resource. The remaining six lookups never run.
   */
  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.bottomSeparator;
      ListDividerSurface bottomSeparator = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }
      
      id = R.id.cancelBtn;
      PrimaryButton cancelButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      
      id = R.id.datePager;
      ViewPager datePager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (datePager == null) {
        break missingId;
      }
      
      id = R.id.dateTimePickerContainer;
      ConstraintLayout dateTimePickerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerContainer == null) {
        break missingId;
      }
      
      id = R.id.existingTicketContainer;
      ConstraintLayout existingTicketContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (existingTicketContainer == null) {
        break missingId;
      }
      
      id = R.id.existingTicketDateTime;
      TextView existingTicketDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (existingTicketDateTime == null) {
        break missingId;
      }
      
      id = R.id.existingTicketLabel;
      TextView existingTicketLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (existingTicketLabel == null) {
        break missingId;
      }
      
      id = R.id.messagingBanner;
      MessagingBanner messagingBanner = (MessagingBanner) ViewBindings.findChildViewById(rootView, id);
      if (messagingBanner == null) {
        break missingId;
      }
      
      id = R.id.resetTimeButton;
      TextView resetTimeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetTimeButton == null) {
        break missingId;
      }
      
      id = R.id.scrollPagerLeft;
      ImageView scrollPagerLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerLeft == null) {
        break missingId;
      }
      
      id = R.id.scrollPagerRight;
      ImageView scrollPagerRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerRight == null) {
        break missingId;
      }
      
      id = R.id.selectBtn;
      PrimaryButton selectButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }
      
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      
      id = R.id.timePicker;
      CustomTimePicker timePicker = (CustomTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      
      id = R.id.topSeparator;
      ListDividerSurface topSeparator = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }
      
      // The ScrollView cast happens only here, so a root of the wrong type gets through all
      // fifteen lookups first. It then throws ClassCastException instead of the missing-view
      // exception.
      return new DateTimePickerBinding((ScrollView) rootView, bottomSeparator, cancelButton,
          datePager, dateTimePickerContainer, existingTicketContainer, existingTicketDateTime,
          existingTicketLabel, messagingBanner, resetTimeButton, scrollPagerLeft, scrollPagerRight,
          selectButton, tabLayout, timePicker, topSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException instead
    // if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
