package app.auth;

import dagger.internal.Factory;

public final class ConstantFactory implements Factory<ConstantValue> {
    /**
     * Stateless, so one shared factory instance serves every caller.
     */
    private static final ConstantFactory instance = new ConstantFactory();

    public static ConstantFactory getInstance() {
        return instance;
    }

    /**
     * Returns a fresh ConstantValue on every call, never a shared one.
     */
    public static ConstantValue newInstance() {
        return new ConstantValue();
    }

    @Override
    public ConstantValue get() {
        return newInstance();
    }
}
