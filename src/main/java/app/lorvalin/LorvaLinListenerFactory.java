/*
 * Dagger factory for LorvaLinListenerImpl, taking a provider for ApptentiveClient and one for
 * Context. Each get() calls newInstance, which resolves both providers right then and passes them
 * to the constructor, so every call builds a new listener. The field called analyticsProvider
 * holds the ApptentiveClient provider.
 */
package app.lorvalin;

import android.content.Context;

import app.feedback.ApptentiveClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LorvaLinListenerFactory implements Factory<app.lorvalin.LorvaLinListenerImpl> {
	private final Provider<ApptentiveClient> analyticsProvider;
	private final Provider<Context> contextProvider;

	public LorvaLinListenerFactory(
			Provider<ApptentiveClient> analyticsProvider,
			Provider<Context> contextProvider) {
		this.analyticsProvider = analyticsProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public app.lorvalin.LorvaLinListenerImpl get() {
		return newInstance(analyticsProvider, contextProvider);
	}

	public static app.lorvalin.LorvaLinListenerFactory create(
			Provider<ApptentiveClient> analyticsProvider,
			Provider<Context> contextProvider) {
		return new app.lorvalin.LorvaLinListenerFactory(analyticsProvider, contextProvider);
	}

	public static app.lorvalin.LorvaLinListenerImpl newInstance(
			Provider<ApptentiveClient> analyticsProvider,
			Provider<Context> contextProvider) {
		// Both providers are read inside newInstance, once per listener, never at factory
		// creation.
		return new app.lorvalin.LorvaLinListenerImpl(analyticsProvider.get(), contextProvider.get());
	}
}
