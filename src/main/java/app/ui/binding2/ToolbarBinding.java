package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

/**
 * Binding for an included toolbar: the Toolbar found under the include's id is itself the root.
 */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws if the included view is not a Toolbar.
    return new ToolbarBinding((Toolbar) rootView);
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
