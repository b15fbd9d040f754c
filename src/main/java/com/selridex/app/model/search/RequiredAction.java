/*
 * Two stateless marker singletons, Login and PromoCode; private constructors keep INSTANCE as the
 * only object, so identity or instanceof checks suffice.
 */
package com.selridex.app.model.search;

public interface RequiredAction {

    final class Login implements RequiredAction {
        public static final int $stable = 0;
        public static final Login INSTANCE = new Login();

        private Login() {}
    }

    final class PromoCode implements RequiredAction {
        public static final int $stable = 0;
        public static final PromoCode INSTANCE = new PromoCode();

        private PromoCode() {}
    }
}
