/*
 * Supplies a ChangePasswordPresenter by passing an implementation through
 * ChangePasswordModule.providePresenter in a static method. The instance get() path is not
 * supported and always throws.
 */
package app.di.providers3;

import changepassword.ChangePasswordPresenter;
import changepassword.ChangePasswordPresenterImpl;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ProvidesNonNullFactory implements Factory<ChangePasswordPresenter> {
    /**
     * Hands impl to the module and throws NullPointerException with the given message if the
     * module returns null.
     */
    public static ChangePasswordPresenter provideNonNull(ChangePasswordModule module, ChangePasswordPresenterImpl impl) {
        return Preconditions.checkNotNull(module.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChangePasswordPresenter get() {
        // Only the static provider is present: this factory holds no module or dependencies.
        throw new UnsupportedOperationException("Use the static provider method");
    }
}
