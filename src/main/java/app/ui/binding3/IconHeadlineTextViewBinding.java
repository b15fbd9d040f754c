/*
 * Wraps a view that is itself an IconHeadlineTextView; there are no child lookups, so getRoot and
 * headline return the same object. bind rejects null with the message "rootView" and throws
 * ClassCastException for any other view type. This binding has no inflate method.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.gallania.text.IconHeadlineTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class IconHeadlineTextViewBinding implements ViewBinding {
  @NonNull
  private final IconHeadlineTextView rootView;

  @NonNull
  public final IconHeadlineTextView headline;

  private IconHeadlineTextViewBinding(@NonNull IconHeadlineTextView rootView,
      @NonNull IconHeadlineTextView headline) {
    this.rootView = rootView;
    this.headline = headline;
  }

  @Override
  @NonNull
  public IconHeadlineTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconHeadlineTextViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    IconHeadlineTextView headline = (IconHeadlineTextView) rootView;

    return new IconHeadlineTextViewBinding((IconHeadlineTextView) rootView, headline);
  }
}
