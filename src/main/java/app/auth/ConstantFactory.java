package app.auth;

import dagger.internal.Factory;

public final class ConstantFactory implements Factory<ContentTypeInterceptor> {
    /**
     * Stateless, so one shared factory instance serves every caller.
     */
    private static final ConstantFactory instance = new ConstantFactory();

    public static ConstantFactory getInstance() {
        return instance;
    }

    /**
     * Returns a fresh ContentTypeInterceptor on every call, never a shared one.
     */
    public static ContentTypeInterceptor newInstance() {
        return new ContentTypeInterceptor();
    }

    @Override
    public ContentTypeInterceptor get() {
        return newInstance();
    }
}
