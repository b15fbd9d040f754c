package app.di.providers3;

import changepassword.ChangePasswordPresenter;
import changepassword.ChangePasswordPresenterImpl;

import d10.d_2;

import d10.g_2;

public final class ProvidesNonNullFactory implements d_2<ChangePasswordPresenter> {
    /**
     * Turns a null from the module's presenter binding into a failure carrying this message, so
     * callers never receive null.
     */
    public static ChangePasswordPresenter provideNonNull(ChangePasswordModule module, ChangePasswordPresenterImpl impl) {
        return g_2.c(module.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
