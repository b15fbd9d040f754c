/*
 * Closed set of four stateless strategy tags, each a final class with a private constructor and a
 * single INSTANCE, told apart by identity or type.
 */
package app.wallet5;

public interface Strategy {
    final class Fallback implements Strategy {
        /**
         * The private constructor makes this the only instance, so identity comparison is enough.
         */
        public static final Fallback INSTANCE = new Fallback();

        private Fallback() {}
    }

    final class Default implements Strategy {
        public static final Default INSTANCE = new Default();

        private Default() {}
    }

    final class Lenient implements Strategy {
        public static final Lenient INSTANCE = new Lenient();

        private Lenient() {}
    }

    final class Strict implements Strategy {
        public static final Strict INSTANCE = new Strict();

        private Strict() {}
    }
}
