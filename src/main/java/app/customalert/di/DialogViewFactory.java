/*
 * Supplies the dialog as a GarvoriaView: get goes through provideInstance and proxyProvideView to
 * CustomDialogModule.getView, and fails with a NullPointerException if that returns null.
 */
package app.customalert.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import garvoria.GarvoriaView;

/**
 * Supplies the module's GarvoriaView; it holds no cache, so each get asks the module again.
 */
public final class DialogViewFactory implements Factory<GarvoriaView> {
  private final CustomDialogModule module;

  public DialogViewFactory(CustomDialogModule module) {
    this.module = module;
  }

  public static DialogViewFactory create(CustomDialogModule module) {
    return new DialogViewFactory(module);
  }

  public static GarvoriaView provideInstance(CustomDialogModule module) {
    return proxyProvideView(module);
  }

  public static GarvoriaView proxyProvideView(CustomDialogModule instance) {
    // The module's dialog field is set only in its constructor, so a null here means the module
    // was built with a null dialog.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaView get() {
    return provideInstance(module);
  }
}
