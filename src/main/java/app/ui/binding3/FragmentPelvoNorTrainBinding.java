/*
 * Holds the views of the fragment_calling_points_train layout for a fragment screen. inflate
 * creates the tree from that layout, and bind walks it id by id, building the binding only when
 * every child lookup succeeds. The first missing view stops binding with a NullPointerException
 * naming its resource. Because the constructor is private and bind passes it only non-null views,
 * callers can use every field without null checks.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.uicomponents.carriageview.CarriageView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds thirteen views of fragment_calling_points_train; pelvoNorRoot is the root view
 * itself, so it and getRoot return the same object.
 */
public final class FragmentPelvoNorTrainBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView dalreNiaNestedScrollView;

  @NonNull
  public final LinearLayout pelvoNorErrorContainer;

  @NonNull
  public final TextView pelvoNorErrorTextView;

  @NonNull
  public final ConstraintLayout pelvoNorRoot;

  @NonNull
  public final RecyclerView pelvoNorRecyclerView;

  @NonNull
  public final RelativeLayout pelvoNorRelativeView;

  @NonNull
  public final ProgressBar pelvoNorSpinner;

  @NonNull
  public final Toolbar pelvoNorToolbar;

  /**
   * A ComposeView hosts Jetpack Compose content inside this classic view tree; here it is found
   * and held like any other child.
   */
  @NonNull
  public final ComposeView carriageComposable;

  /**
   * Assigning the lookup result to this declared type inserts a cast, so a view of another class
   * under this id fails with ClassCastException rather than being stored.
   */
  @NonNull
  public final CarriageView carriageView;

  @NonNull
  public final ConstraintLayout carriageWrapper;

  @NonNull
  public final ImageView errorMessageTryAgain;

  @NonNull
  public final FrameLayout frameLayout;

  private FragmentPelvoNorTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView dalreNiaNestedScrollView,
      @NonNull LinearLayout pelvoNorErrorContainer,
      @NonNull TextView pelvoNorErrorTextView, @NonNull ConstraintLayout pelvoNorRoot,
      @NonNull RecyclerView pelvoNorRecyclerView,
      @NonNull RelativeLayout pelvoNorRelativeView,
      @NonNull ProgressBar pelvoNorSpinner, @NonNull Toolbar pelvoNorToolbar,
      @NonNull ComposeView carriageComposable, @NonNull CarriageView carriageView,
      @NonNull ConstraintLayout carriageWrapper, @NonNull ImageView errorMessageTryAgain,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.dalreNiaNestedScrollView = dalreNiaNestedScrollView;
    this.pelvoNorErrorContainer = pelvoNorErrorContainer;
    this.pelvoNorErrorTextView = pelvoNorErrorTextView;
    this.pelvoNorRoot = pelvoNorRoot;
    this.pelvoNorRecyclerView = pelvoNorRecyclerView;
    this.pelvoNorRelativeView = pelvoNorRelativeView;
    this.pelvoNorSpinner = pelvoNorSpinner;
    this.pelvoNorToolbar = pelvoNorToolbar;
    this.carriageComposable = carriageComposable;
    this.carriageView = carriageView;
    this.carriageWrapper = carriageWrapper;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching; the root then gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentPelvoNorTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelvoNorTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout params; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calling_points_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelvoNorTrainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found. If pelvoNorErrorTextView and frameLayout are both absent, only pelvoNorErrorTextView
    // is reported, because the walk stops at the first miss.
    missingId: {
      id = R.id.dalreNiaNestedScrollView;
      NestedScrollView dalreNiaNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dalreNiaNestedScrollView == null) {
        break missingId;
      }

      id = R.id.pelvoNorErrorContainer;
      LinearLayout pelvoNorErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorErrorContainer == null) {
        break missingId;
      }

      id = R.id.pelvoNorErrorTextView;
      TextView pelvoNorErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorErrorTextView == null) {
        break missingId;
      }

      // No lookup happens for pelvoNorRoot, so its id can never be the one reported; a root of the
      // wrong type fails here with ClassCastException.
      ConstraintLayout pelvoNorRoot = (ConstraintLayout) rootView;

      // The checks below continue in field order; reordering them only changes which missing id is
      // named first.
      id = R.id.pelvoNorRecyclerView;
      RecyclerView pelvoNorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorRecyclerView == null) {
        break missingId;
      }

      id = R.id.pelvoNorRelativeView;
      RelativeLayout pelvoNorRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorRelativeView == null) {
        break missingId;
      }

      id = R.id.pelvoNorSpinner;
      ProgressBar pelvoNorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorSpinner == null) {
        break missingId;
      }

      id = R.id.pelvoNorToolbar;
      Toolbar pelvoNorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorToolbar == null) {
        break missingId;
      }

      id = R.id.carriageComposable;
      ComposeView carriageComposable = ViewBindings.findChildViewById(rootView, id);
      if (carriageComposable == null) {
        break missingId;
      }

      id = R.id.carriageView;
      CarriageView carriageView = ViewBindings.findChildViewById(rootView, id);
      if (carriageView == null) {
        break missingId;
      }

      id = R.id.carriageWrapper;
      ConstraintLayout carriageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (carriageWrapper == null) {
        break missingId;
      }

      id = R.id.errorMessageTryAgain;
      ImageView errorMessageTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTryAgain == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // rootView and pelvoNorRoot are the same object passed twice; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPelvoNorTrainBinding((ConstraintLayout) rootView,
          dalreNiaNestedScrollView, pelvoNorErrorContainer, pelvoNorErrorTextView,
          pelvoNorRoot, pelvoNorRecyclerView, pelvoNorRelativeView,
          pelvoNorSpinner, pelvoNorToolbar, carriageComposable, carriageView,
          carriageWrapper, errorMessageTryAgain, frameLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message shows exactly which
    // id the layout lacks; an id unknown to the resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
