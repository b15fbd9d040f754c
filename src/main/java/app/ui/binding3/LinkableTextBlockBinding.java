/*
 * Wraps a layout whose root is itself a LinkableTextViewBlock, so there are no child lookups and
 * no ids. bind checks that the view is not null, casts it, and stores the same object as both root
 * and textBlock.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.gallania.text.LinkableTextViewBlock;

import androidx.viewbinding.ViewBinding;

public final class LinkableTextBlockBinding implements ViewBinding {
  @NonNull
  private final LinkableTextViewBlock rootView;

  @NonNull
  public final LinkableTextViewBlock textBlock;

  private LinkableTextBlockBinding(@NonNull LinkableTextViewBlock rootView,
      @NonNull LinkableTextViewBlock textBlock) {
    this.rootView = rootView;
    this.textBlock = textBlock;
  }

  @NonNull
  public LinkableTextViewBlock getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkableTextBlockBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinkableTextViewBlock.
    LinkableTextViewBlock textBlock = (LinkableTextViewBlock) rootView;

    return new LinkableTextBlockBinding((LinkableTextViewBlock) rootView, textBlock);
  }
}
