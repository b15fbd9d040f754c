/*
 * Creates the naming presentation for injection from context and listener providers.
 */
package app.favourites2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteStopPresentationFactory implements Factory<FavouriteStopPresentation>
{
	private final Provider<Context> contextProvider;
	private final Provider<FavouriteNameListener> listenerProvider;

	public FavouriteStopPresentationFactory(Provider<Context> contextProvider, Provider<FavouriteNameListener> listenerProvider)
	{
		this.contextProvider = contextProvider;
		this.listenerProvider = listenerProvider;
	}

	@Override
	public FavouriteStopPresentation get()
	{
		// Neither this nor newInstance sets preferences, so FavouriteStopPresentationInjector must
		// do so before showDialog.
		return new FavouriteStopPresentation(contextProvider.get(), listenerProvider.get());
	}

	/**
	 * Static form for callers that already hold both values.
	 */
	public static FavouriteStopPresentation newInstance(Context context, FavouriteNameListener listener)
	{
		return new FavouriteStopPresentation(context, listener);
	}
}
