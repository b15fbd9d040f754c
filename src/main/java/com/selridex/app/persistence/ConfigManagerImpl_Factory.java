/*
 * Dagger factory that builds ConfigManagerImpl from a Context provider: create wraps the provider,
 * and each get() asks the provider for a Context at that moment and returns a new
 * ConfigManagerImpl. newConfigManagerImpl skips the provider for callers that already hold a
 * Context.
 */
package com.selridex.app.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManagerImpl_Factory implements Factory<ConfigManagerImpl> {
    private final Provider<Context> contextProvider;

    public ConfigManagerImpl_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ConfigManagerImpl_Factory create(Provider<Context> provider) {
        return new ConfigManagerImpl_Factory(provider);
    }

    public static ConfigManagerImpl newConfigManagerImpl(Context context) {
        return new ConfigManagerImpl(context);
    }

    public static ConfigManagerImpl provideInstance(Provider<Context> provider) {
        return new ConfigManagerImpl(provider.get());
    }

    @Override
    public ConfigManagerImpl get() {
        return provideInstance(this.contextProvider);
    }
}
