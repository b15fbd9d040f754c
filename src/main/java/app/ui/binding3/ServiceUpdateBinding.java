/*
 * Binds the fragment_select_service_update layout by finding an included empty-state view and an
 * included header view, binding each through its own binding class, and finding the RecyclerView
 * list. The root ConstraintLayout is exposed twice, through getRoot and as serviceContainer.
 * Lookup order decides which missing id is reported.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

public final class ServiceUpdateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout serviceContainer;

  @NonNull
  public final ServiceHeaderBinding serviceHeader;

  @NonNull
  public final RecyclerView serviceList;

  private ServiceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull ConstraintLayout serviceContainer,
      @NonNull ServiceHeaderBinding serviceHeader, @NonNull RecyclerView serviceList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.serviceContainer = serviceContainer;
    this.serviceHeader = serviceHeader;
    this.serviceList = serviceList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_service_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id searched is emptyStateContainer while the field is emptyState;
      // EmptyStateBinding.bind then runs its own four lookups on that view and may throw for ids
      // of its own.
      id = R.id.emptyStateContainer;
      View emptyState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      // No lookup here, so id still holds emptyStateContainer; this step cannot trigger the break.
      ConstraintLayout serviceContainer = (ConstraintLayout) rootView;

      // Found under serviceHeaderStations and passed to ServiceHeaderBinding.bind; the field holds
      // the nested result, not the raw view.
      id = R.id.serviceHeaderStations;
      View serviceHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceHeader == null) {
        break missingId;
      }
      ServiceHeaderBinding binding_serviceHeader = ServiceHeaderBinding.bind(serviceHeader);

      id = R.id.serviceList;
      RecyclerView serviceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      // serviceContainer and the first argument are the same view, cast twice.
      return new ServiceUpdateBinding((ConstraintLayout) rootView, binding_emptyState,
          serviceContainer, binding_serviceHeader, serviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
