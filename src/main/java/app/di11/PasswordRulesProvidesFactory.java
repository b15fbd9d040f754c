/*
 * Supplies PasswordRules from AppModule.provideCookieStore, which needs no arguments. get() passes
 * through proxyProvidePasswordRules to providePasswordRules, which calls the module every time and
 * refuses null.
 */
package app.di11;

import app.util2.PasswordRules;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordRulesProvidesFactory implements Factory<PasswordRules> {
    private final AppModule module;

    public PasswordRulesProvidesFactory(AppModule module) {
        this.module = module;
    }

    public static PasswordRulesProvidesFactory create(AppModule module) {
        return new PasswordRulesProvidesFactory(module);
    }

    public static PasswordRules proxyProvidePasswordRules(AppModule module) {
        return providePasswordRules(module);
    }

    public static PasswordRules providePasswordRules(AppModule module) {
        PasswordRules result = module.provideCookieStore();
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PasswordRules get() {
        return proxyProvidePasswordRules(module);
    }
}
