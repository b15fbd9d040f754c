/*
 * Dagger factory for AppDataHolder, which needs no dependencies, so one shared factory instance
 * serves every request; each get() still builds a new AppDataHolder, so any sharing of a single
 * holder has to come from the component's scoping.
 */
package com.selridex.app.persistence;

import dagger.internal.Factory;

public final class AppDataHolder_Factory implements Factory<AppDataHolder> {
    private static final AppDataHolder_Factory INSTANCE = new AppDataHolder_Factory();

    public static AppDataHolder_Factory create() {
        return INSTANCE;
    }

    public static AppDataHolder newAppDataHolder() {
        return new AppDataHolder();
    }

    public static AppDataHolder provideInstance() {
        return new AppDataHolder();
    }

    @Override
    public AppDataHolder get() {
        return provideInstance();
    }
}
